/*
 * Holds four string constants that StringDecoder2.decode computes once, when the class
 * initializes.
 */
package unnamed;

public final class StringConstants {
    public static final String decodedFirst = StringDecoder2.decode("", "");
    public static final String decodedSecond = StringDecoder2.decode("", "");
    public static final String decodedThird = StringDecoder2.decode("", "");
    public static final String decodedFourth = StringDecoder2.decode("", "");
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StringConstants() {
    }
}
