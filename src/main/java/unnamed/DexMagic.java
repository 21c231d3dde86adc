package unnamed;

public abstract class DexMagic {
    public static String getMagic(int apiLevel) {
        String dexVersion = "035";
        if (apiLevel >= 28) {
            dexVersion = "039";
        } else if (apiLevel >= 26) {
            dexVersion = "038";
        } else if (apiLevel >= 24) {
            dexVersion = "037";
        }
        return "dex\n" + dexVersion + "\0";
    }
}
