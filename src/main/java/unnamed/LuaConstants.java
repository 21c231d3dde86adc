/*
 * Holds shared constants: seven strings, each produced by a StringDecoder2.decode call when the
 * class initializes, and integer result codes; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public final class LuaConstants {
    public static final String TEXT_1 = StringDecoder2.decode("", "");
    public static final String TEXT_2 = StringDecoder2.decode("", "");
    public static final String TEXT_3 = StringDecoder2.decode("", "");
    public static final String TEXT_4 = StringDecoder2.decode("", "");
    public static final String TEXT_5 = StringDecoder2.decode("", "");
    public static final String TEXT_6 = StringDecoder2.decode("", "");
    public static final String TEXT_7 = StringDecoder2.decode("", "");

    private LuaConstants() {}

    /**
     * Zero marks success and each failure code is a distinct negative value, so any error can be
     * told apart from success by a check below zero.
     */
    public static final int NO_ERROR_CODE = 0;
    public static final int ERR_FATAL_CODE = -99;
    public static final int ERR_PARSE_CODE = -2;
    public static final int ERR_LOAD_CODE = -3;
    public static final int ERR_RETRY_CODE = -4;
}
