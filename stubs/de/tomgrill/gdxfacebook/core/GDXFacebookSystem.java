/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookSystem {
    public static GDXFacebook install(GDXFacebookConfig config) {
        // The config is never read here, and each call returns a new instance with no account,
        // whereas gdx-facebook sets itself up from the config.
        return new GDXFacebook();
    }
}
