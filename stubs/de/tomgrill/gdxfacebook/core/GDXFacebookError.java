/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookError {
    private final String message;

    public GDXFacebookError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
