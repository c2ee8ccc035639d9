/*
 * Platform bridge in which login, like, share and vote each report back through their own callback
 * type: b_2, d, e and f.
 */
package b.a.h.a;

/**
 * The game's bridge to the platform's Facebook and store flows.
 */
public interface a_2 {
    void install();

    void loginFacebook(b_2 callBack);

    void like(String pageId, d callBack, String url);

    void share(e callBack, String message, String link, String name, String description);

    void vote(f callback);
}
