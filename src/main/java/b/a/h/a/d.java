/*
 * Called when a like flow ends, with true if the like went through.
 */
package b.a.h.a;

/**
 * Answers a like with whether it was done.
 */
public interface d {
    void a(boolean done);
}
