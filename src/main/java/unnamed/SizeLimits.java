/*
 * Holds the bit widths of byte and long and the long range limits as compile-time constants, plus
 * one shared instance; the empty methods only carry version annotations.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.JvmField;

public final class SizeLimits {
    public static final int BYTE_SIZE_BITS = 8;
    public static final int LONG_SIZE_BITS = 64;
    public static final long MIN_LONG_VALUE = -9223372036854775808L;
    public static final long MAX_LONG_VALUE = 9223372036854775807L;
    /**
     * Created when the class initialises; the class has no instance state.
     */
    public static final @JvmField SizeLimits INSTANCE = new SizeLimits();

    // Holds the version annotation for BYTE_SIZE_BITS.
    @SinceKotlin(version = "1.3")
    public static void byteSizeBitsAnnotations() {}

    // Holds the version annotation for LONG_SIZE_BITS.
    @SinceKotlin(version = "1.3")
    public static void longSizeBitsAnnotations() {}
}
