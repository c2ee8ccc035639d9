/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookConfig {
    public String APP_ID;
    public String PREF_FILENAME;
    public String GRAPH_API_VERSION;
}
