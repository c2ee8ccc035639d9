/*
 * Maps a class to one instance of it. register replaces any earlier instance for the same class,
 * and get returns that instance cast to the class.
 */
package app.client.core.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Các dịch vụ của game, tra theo lớp.
 */
public class ServiceRegistry {
    private final Map<Class<?>, Object> services = new HashMap<>();

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * The instance registered for that class, or null.
     */
    public <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
