/*
 * Device data kept in public fields, each also set by a one-letter setter: d sets name, a sets
 * version or platform by overload, b sets imei, c sets model and e sets account.
 */
package b.a.a.g;

/**
 * The device data the game reports.
 */
public class a_2 {
    public String name;
    public int version;
    public String imei;
    public String model;
    public c platform;
    public String account;

    public void d(String name) {
        this.name = name;
    }

    public void a(int version) {
        this.version = version;
    }

    public void b(String imei) {
        this.imei = imei;
    }

    public void c(String model) {
        this.model = model;
    }

    public void a(c platform) {
        this.platform = platform;
    }

    public void e(String account) {
        this.account = account;
    }
}
