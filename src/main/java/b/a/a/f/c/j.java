/*
 * Callback for moving the player to the newer version described by d.
 */
package b.a.a.f.c;

/**
 * Takes the player to a newer version of the app.
 */
public interface j {
    void updateVersion(d versionInfo);
}
