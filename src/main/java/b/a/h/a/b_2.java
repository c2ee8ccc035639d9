/*
 * The two overloads of a separate failure, one error string, from success, three strings.
 */
package b.a.h.a;

/**
 * Answers a Facebook sign-in: an error text, or the token, id and name of the account.
 */
public interface b_2 {
    void a(String error);

    void a(String token, String id, String name);
}
