package app.client.core.module;

import app.client.core.service.ServiceRegistry;

/**
 * Các mô-đun của game, tra theo lớp.
 */
public class ModuleHub extends ServiceRegistry {
}
