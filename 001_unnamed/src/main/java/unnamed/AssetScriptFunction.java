package unnamed;

import android.content.Context;

import com.ixtatia.sdk.core.JavaFunction;
import com.ixtatia.sdk.core.LuaState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetScriptFunction extends JavaFunction {
    private final Context context;
    private final LuaState luaState;

    public AssetScriptFunction(LuaHost host, LuaState state) {
        super(state);
        luaState = state;
        context = host.getContext();
    }

    // Reads the named asset file fully into memory.
    public byte[] readAsset(String path) throws IOException {
        byte[] scriptBytes = null;
        InputStream is = null;
        for (String l = ""; ; )
            switch (l.hashCode() ^ 0x2b1 ^ 0xa7 ^ 0xce ^ 0x423542f9) {
                case -1980199719:
                    return scriptBytes;
                case -1085502145:
                    l = "";
                    continue;
                case -374519835:
                    l = "";
                    continue;
                case -224750520:
                    is = context.getAssets().open(path);
                    l = "";
                    continue;
                case 420678255:
                    scriptBytes = readStream(is);
                    l = "";
                    continue;
                case 624909183:
                    is.close();
                    l = "";
                    continue;
                default:
                    continue;
            }
    }

    @Override
    public int execute() {
        String path = luaState.toString(-1).replace('.', '/');
        try {
            byte[] scriptBytes = readAsset(path);
            _l:
            for (String l = ""; ; )
                switch (l.hashCode() ^ 0xea6a1d0a) {
                    case -1371833340:
                        return 1;
                    case -1103999052:
                        luaState.pushString("\n\t" + luaState.toString(-1));
                        return 1;
                    case -294085699:
                        l = "";
                        continue;
                    case 1419876266:
                        for (String j = ""; ; )
                            switch (j.hashCode() ^ 0x9aa7babb) {
                                case -1903259893:
                                    l = "";
                                    continue _l;
                                case -1119130223:
                                    j = "";
                                    continue;
                                case -448854822:
                                    j = luaState.loadBuffer(scriptBytes, path) != 0
                                            ? ""
                                            : "";
                                    continue;
                                case 394728053:
                                    l = "";
                                    continue _l;
                                default:
                                    continue;
                            }
                    default:
                        continue;
                }
        } catch (IOException e) {
            luaState.pushString(StringDecoder2.decode("", "") + path + StringDecoder2.decode("", ""));
        }
        return 1;
    }

    // Copies the whole stream into a byte array.
    private static byte[] readStream(InputStream in) throws IOException {
        byte[] data = null;
        int read = 0;
        byte[] buf = null;
        ByteArrayOutputStream bos = null;
        _l:
        for (String l = ""; ; )
            switch (l.hashCode() ^ 0x25 ^ 0x2d8 ^ 0x3d3 ^ 0xb1b6c88b) {
                case -1772156211:
                    buf = new byte[4096];
                    l = "";
                    continue;
                case -1580871088:
                    bos.write(buf, 0, read);
                    l = "";
                    continue;
                case -120521671:
                    bos = new ByteArrayOutputStream(4096);
                    l = "";
                    continue;
                case 269665597:
                    l = "";
                    continue;
                case 512830869:
                    read = in.read(buf);
                    l = "";
                    continue;
                case 1125026229:
                    bos.close();
                    l = "";
                    continue;
                case 1234833126:
                    l = "";
                    continue;
                case 1640509025:
                    _l2:
                    for (String i = ""; ; )
                        switch (i.hashCode() ^ 0xfcf0c1ea) {
                            case -1361952346:
                                l = "";
                                continue _l;
                            case -715042881:
                                l = "";
                                continue _l;
                            case 943704252:
                                i = "";
                                continue;
                            case 1416901964:
                                for (String k = ""; ; )
                                    switch (k.hashCode() ^ 0xf98f5f42) {
                                        case -866696819:
                                            k = -1 != read
                                                    ? ""
                                                    : "";
                                            continue;
                                        case 859728595:
                                            k = "";
                                            continue;
                                        case 1692171771:
                                            i = "";
                                            continue _l2;
                                        case 2045543737:
                                            i = "";
                                            continue _l2;
                                        default:
                                            continue;
                                    }
                            default:
                                continue;
                        }
                case 1722485089:
                    return data;
                case 1804208406:
                    data = bos.toByteArray();
                    l = "";
                    continue;
                default:
                    continue;
            }
    }
}
