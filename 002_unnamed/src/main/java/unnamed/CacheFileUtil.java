package unnamed;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class CacheFileUtil {
    public static final int MEGABYTE = 1048576;
    public static ThreadLocal<StringBuilder> stringBuilderCache;
    public static final int GIGABYTE = 1073741824;
    public static float cachedFloatValue = -1.0F;
    public static final int KILOBYTE = 1024;
    public static String cachedString;
    public static final Pattern pattern;
    public static final DecimalFormat DECIMAL_FORMAT;

    static {
        // The format and pattern are built inside a string-keyed state switch, then stored once.
        DecimalFormat decimalFormat = null;
        Pattern compiledPattern = null;
        String state = "";
        while (true) {
            switch (state.hashCode() ^ 0x7c ^ 0x1dd ^ 0x10e ^ 0xf70c3e9c) {
                case -514828824:
                    decimalFormat = new DecimalFormat(StringDecoder.decode("", ""));
                    state = "";
                    continue;
                case -89855993:
                    break;
                case 526024709:
                    compiledPattern = Pattern.compile(StringDecoder.decode("", ""));
                    state = "";
                    continue;
                default:
                    continue;
            }
            break;
        }
        DECIMAL_FORMAT = decimalFormat;
        pattern = compiledPattern;
    }
}
