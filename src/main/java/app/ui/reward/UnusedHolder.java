/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.ui.reward;

class UnusedHolder {
}
