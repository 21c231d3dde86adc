package unnamed;

public final class ConfigReader {
    // A configured address with surrounding blanks and repeated slashes after the scheme removed.
    public static String cleanPath(String path) {
        return path.trim().replaceAll("(?<!:)/{2,}", "/");
    }
}
