/*
 * Invite callback; a null list means the invite was not sent.
 */
package b.a.h.a;

import java.util.List;

/**
 * Answers an invite with the ids it was sent to, or null when it was not sent.
 */
public interface c {
    void a(List<String> ids);
}
