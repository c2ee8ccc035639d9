/*
 * Holds one process-wide ServiceRegistry, created when the class loads, which get() returns to
 * every caller.
 */
package app.client;

import app.client.core.service.ServiceRegistry;

/**
 * Dịch vụ dùng chung cho toàn bộ ứng dụng.
 */
public class AppContext {
    private static final ServiceRegistry services = new ServiceRegistry();

    public static ServiceRegistry get() {
        return services;
    }
}
