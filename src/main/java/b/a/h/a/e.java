/*
 * Called when a share flow ends, with true if the share went through.
 */
package b.a.h.a;

/**
 * Answers a share with whether it was done.
 */
public interface e {
    void a(boolean done);
}
