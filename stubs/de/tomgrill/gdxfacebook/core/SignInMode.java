/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public enum SignInMode {
    /**
     * Only READ exists here, while gdx-facebook also defines PUBLISH.
     */
    READ
}
