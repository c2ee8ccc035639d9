/*
 * Stand-in for the game's logging library (not available here): a logger that writes through
 * android.util.Log.
 */
package org.a;

public interface b_2 {
    void c(String message);
}
