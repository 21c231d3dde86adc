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
        for (int l = -1085502145; ; )
            switch (l) {
                case -1980199719:
                    return scriptBytes;
                case -1085502145:
                    l = -224750520;
                    continue;
                case -374519835:
                    l = 624909183;
                    continue;
                case -224750520:
                    is = context.getAssets().open(path);
                    l = 420678255;
                    continue;
                case 420678255:
                    scriptBytes = readStream(is);
                    l = -374519835;
                    continue;
                case 624909183:
                    is.close();
                    l = -1980199719;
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
            for (int l = -294085699; ; )
                switch (l) {
                    case -1371833340:
                        return 1;
                    case -1103999052:
                        luaState.pushString("\n\t" + luaState.toString(-1));
                        return 1;
                    case -294085699:
                        l = 1419876266;
                        continue;
                    case 1419876266:
                        for (int j = -1119130223; ; )
                            switch (j) {
                                case -1903259893:
                                    l = -1103999052;
                                    continue _l;
                                case -1119130223:
                                    j = -448854822;
                                    continue;
                                case -448854822:
                                    j = luaState.loadBuffer(scriptBytes, path) != 0
                                            ? -1903259893
                                            : 394728053;
                                    continue;
                                case 394728053:
                                    l = -1371833340;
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
        for (int l = -120521671; ; )
            switch (l) {
                case -1772156211:
                    buf = new byte[4096];
                    l = 269665597;
                    continue;
                case -1580871088:
                    bos.write(buf, 0, read);
                    l = 1234833126;
                    continue;
                case -120521671:
                    bos = new ByteArrayOutputStream(4096);
                    l = -1772156211;
                    continue;
                case 269665597:
                    l = 512830869;
                    continue;
                case 512830869:
                    read = in.read(buf);
                    l = 1640509025;
                    continue;
                case 1125026229:
                    bos.close();
                    l = 1722485089;
                    continue;
                case 1234833126:
                    l = 512830869;
                    continue;
                case 1640509025:
                    _l2:
                    for (int i = 943704252; ; )
                        switch (i) {
                            case -1361952346:
                                l = -1580871088;
                                continue _l;
                            case -715042881:
                                l = 1804208406;
                                continue _l;
                            case 943704252:
                                i = 1416901964;
                                continue;
                            case 1416901964:
                                for (int k = 859728595; ; )
                                    switch (k) {
                                        case -866696819:
                                            k = -1 != read
                                                    ? 1692171771
                                                    : 2045543737;
                                            continue;
                                        case 859728595:
                                            k = -866696819;
                                            continue;
                                        case 1692171771:
                                            i = -1361952346;
                                            continue _l2;
                                        case 2045543737:
                                            i = -715042881;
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
                    l = 1125026229;
                    continue;
                default:
                    continue;
            }
    }
}
