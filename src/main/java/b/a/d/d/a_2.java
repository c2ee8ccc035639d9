package b.a.d.d;

/**
 * The game's constants.
 */
public class a_2 {
    /**
     * The Base64 of the Facebook app id. The id is not part of these sources.
     */
    public static final String d = "";
    /**
     * The preferences file name.
     */
    public static final String k = "sg.welvarel.x9";
}
