/*
 * Starts an image download from a URL and reports the result to a b_2.
 */
package b.a.d.g;

/**
 * Downloads an image for the game.
 */
public interface a_2 {
    void downloadImage(String url, b_2 listener);
}
