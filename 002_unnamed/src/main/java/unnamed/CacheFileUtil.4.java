package unnamed;
import java.util.regex.Pattern;

public class CacheFileUtil {
	public static float defaultValue = -1.0f;
	public static final Pattern pattern;

	// Removes every match of the pattern; a null input gives null.
	public static String replacePattern(String s) {
		if (s == null) {
			return null;
		}
		return pattern.matcher(s).replaceAll(StringDecoder.decode("", ""));
	}
}
