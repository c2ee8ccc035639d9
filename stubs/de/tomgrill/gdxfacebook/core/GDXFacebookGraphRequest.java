/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookGraphRequest {
    private String node;
    private boolean useCurrentAccessToken;

    public void setNode(String node) {
        this.node = node;
    }

    public String getNode() {
        return node;
    }

    public void useCurrentAccessToken() {
        useCurrentAccessToken = true;
    }

    public boolean isUseCurrentAccessToken() {
        return useCurrentAccessToken;
    }
}
