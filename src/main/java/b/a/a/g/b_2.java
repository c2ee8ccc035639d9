/*
 * Platform hooks the game calls: resolving a_2 device data, emulator checks, event logging, reload
 * and finish.
 */
package b.a.a.g;

/**
 * The platform's device data, app events and app life cycle.
 */
public interface b_2 {
    a_2 resolveDeviceMeta();

    boolean isEmualtor();

    void onReload();

    void appEventLogger(String eventGame, String event, String action, long revenue);

    void onFinished();
}
