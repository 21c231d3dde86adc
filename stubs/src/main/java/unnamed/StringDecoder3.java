// Stand-in for the app's string decoder: it decodes nothing and yields no plain text (the hidden strings stay hidden).
package unnamed;

public final class StringDecoder3 {
    public static String decode(String encoded, String key) {
        return encoded;
    }
}
