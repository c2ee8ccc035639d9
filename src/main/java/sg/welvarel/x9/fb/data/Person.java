/*
 * Immutable wrapper around a Facebook user id string.
 */
package sg.welvarel.x9.fb.data;

/**
 * A Facebook user, by id.
 */
public class Person {
    private final String id;

    public Person(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
