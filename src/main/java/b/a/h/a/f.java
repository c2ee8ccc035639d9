/*
 * Called when a vote flow ends, with true if the vote went through.
 */
package b.a.h.a;

/**
 * Answers a vote with whether it was done.
 */
public interface f {
    void a(boolean done);
}
