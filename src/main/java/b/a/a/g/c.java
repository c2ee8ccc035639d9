/*
 * The values a_2.platform can hold; ANDROID is the only one.
 */
package b.a.a.g;

/**
 * The platforms the game runs on.
 */
public enum c {
    ANDROID
}
