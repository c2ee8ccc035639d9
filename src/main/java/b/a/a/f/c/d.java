/*
 * Holds the update link of a version; b() returns it, and the object is what j.updateVersion
 * receives.
 */
package b.a.a.f.c;

/**
 * A version of the app, with the link it is updated from.
 */
public class d {
    private final String link;

    public d(String link) {
        this.link = link;
    }

    /**
     * The update link: empty, a package id or an http link.
     */
    public String b() {
        return link;
    }
}
