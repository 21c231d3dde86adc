package unnamed;

public final class OptimizationFlags {
    // Whether the optimization level has all bits of the feature set.
    public static boolean isEnabled(int optimizationLevel, int feature) {
        return (optimizationLevel & feature) == feature;
    }
}
