// Stand-in for the app's string decoder: it decodes nothing and yields no plain text (the hidden strings stay hidden).
package unnamed;

public final class u399u406Iu399u406 {
    public static String IIIII(String encoded, String key) {
        return encoded;
    }
}
