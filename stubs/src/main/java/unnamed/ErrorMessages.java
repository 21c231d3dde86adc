// Stand-in for the app's message decoder: it decodes nothing and yields no plain text (the hidden strings stay hidden).
package unnamed;

public final class ErrorMessages {
    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String get(String encoded, String key) {
        return encoded;
    }

    public static String getString(String encoded, String key) {
        return encoded;
    }

    public static String log(String encoded, String key) {
        return encoded;
    }
}
