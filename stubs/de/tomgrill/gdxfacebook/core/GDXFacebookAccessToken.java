/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookAccessToken {
    private final String token;

    public GDXFacebookAccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
