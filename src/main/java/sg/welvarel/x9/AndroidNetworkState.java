package sg.welvarel.x9;

public enum AndroidNetworkState {
    NOT_ONLINE(0), // unknow state
    ONLINE(1), // ONLINE
    CONNECTING(2), // Dang ket noi mang
    ISLOST(3), // Mat ket noi mang
    WIFI(4), // Mang wifi
    MOBILE_NETWORK(5), //Mang 3G
    /**
     * Mạng lúc này vừa đổi từ 3G->Wifi or Wifi -> 3G
     */
    CHANGE_NETWORK(6);

    private final int value;

    private AndroidNetworkState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant, so lookup is linear; any code outside 0 to 6 throws
     * IllegalArgumentException.
     */
    public static AndroidNetworkState valueOf(int value) {
        for (AndroidNetworkState e : AndroidNetworkState.values()) {
            if (e.value == value) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum const AndroidNetworkState" +
        " with value " + value);
    }

    /**
     * Maps a numeric code to the constant's name, e.g. 4 gives "WIFI"; unknown codes throw.
     */
    public final static String toString(int value) {
        return valueOf(value).toString();
    }

}
