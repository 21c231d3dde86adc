// Stand-in for the app's string cipher: it decrypts nothing and yields no plain text (the hidden strings stay hidden).
package unnamed;

public final class StringCipher {
    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }
}
