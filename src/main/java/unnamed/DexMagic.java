/*
 * Builds the eight-character DEX magic for an API level: "dex\n", a three-digit format version and
 * a NUL. Below N it is 035, N gives 037, O gives 038, P and later 039.
 */
package unnamed;

import android.os.Build;

public abstract class DexMagic {
    public static String getMagic(int apiLevel) {
        String dexVersion = "035";
        if (apiLevel >= Build.VERSION_CODES.P) {
            dexVersion = "039";
        } else if (apiLevel >= Build.VERSION_CODES.O) {
            dexVersion = "038";
        } else if (apiLevel >= Build.VERSION_CODES.N) {
            dexVersion = "037";
        }
        return "dex\n" + dexVersion + "\0";
    }
}
