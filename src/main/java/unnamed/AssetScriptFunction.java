/*
 * Exposes asset loading as a Java function callable from Lua. execute takes a dotted name from the
 * top of the Lua stack, turns it into an asset path, reads the asset's bytes through readAsset and
 * readStream, and passes them to loadBuffer. Each method steps through a switch-driven loop whose
 * state values fix the order of operations. Every return path of execute reports one result to
 * Lua: success, a loadBuffer error, or an unreadable asset.
 */
package unnamed;

import android.content.Context;

import com.ixtatia.sdk.core.JavaFunction;
import com.ixtatia.sdk.core.LuaState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetScriptFunction extends JavaFunction {
    /**
     * Taken from the host once at construction; readAsset uses it to reach the app's assets.
     */
    private final Context context;
    /**
     * The same state handed to the superclass, kept so execute can read its argument and push
     * results.
     */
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
        // The state values run in a fixed sequence: open the asset, read it fully, close the
        // stream, then return the bytes. The remaining cases only pass control on.
        for (int state = -1085502145; ; )
            switch (state) {
                case -1980199719:
                    return scriptBytes;
                case -1085502145:
                    state = -224750520;
                    continue;
                case -374519835:
                    state = 624909183;
                    continue;
                // Throws IOException if no asset exists at path, which execute turns into a
                // message string.
                case -224750520:
                    is = context.getAssets().open(path);
                    state = 420678255;
                    continue;
                case 420678255:
                    scriptBytes = readStream(is);
                    state = -374519835;
                    continue;
                case 624909183:
                    is.close();
                    state = -1980199719;
                    continue;
                default:
                    continue;
            }
    }

    @Override
    public int execute() {
        // Reads the name at the top of the stack (index -1) and swaps every dot for a slash, so
        // "lib.util" becomes the asset path "lib/util"; no extension is added.
        String path = luaState.toString(-1).replace('.', '/');
        try {
            // An IOException while opening or reading skips the loading steps and goes straight to
            // the catch below.
            byte[] scriptBytes = readAsset(path);
            stateLoop:
            for (int state = -294085699; ; )
                switch (state) {
                    case -1371833340:
                        // Success path: nothing more is pushed here.
                        return 1;
                    case -1103999052:
                        // Error path: takes the string now on top of the stack and pushes it again
                        // with a newline and tab in front, so "msg" becomes "\n\tmsg".
                        luaState.pushString("\n\t" + luaState.toString(-1));
                        return 1;
                    case -294085699:
                        state = 1419876266;
                        continue;
                    case 1419876266:
                        for (int branch = -1119130223; ; )
                            switch (branch) {
                                case -1903259893:
                                    state = -1103999052;
                                    continue stateLoop;
                                case -1119130223:
                                    branch = -448854822;
                                    continue;
                                case -448854822:
                                    // The path doubles as the chunk name. A nonzero status from
                                    // loadBuffer selects the error branch; zero selects the plain
                                    // return.
                                    branch = luaState.loadBuffer(scriptBytes, path) != 0
                                            ? -1903259893
                                            : 394728053;
                                    continue;
                                case 394728053:
                                    state = -1371833340;
                                    continue stateLoop;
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
        // Creates a 4096-byte output stream and a 4096-byte read buffer, then alternates reading
        // and writing until end of stream, copies out the bytes and closes the output stream.
        stateLoop:
        for (int state = -120521671; ; )
            switch (state) {
                case -1772156211:
                    buf = new byte[4096];
                    state = 269665597;
                    continue;
                case -1580871088:
                    // Writes only the first read bytes, since the rest of buf may still hold data
                    // from an earlier pass.
                    bos.write(buf, 0, read);
                    state = 1234833126;
                    continue;
                case -120521671:
                    bos = new ByteArrayOutputStream(4096);
                    state = -1772156211;
                    continue;
                case 269665597:
                    state = 512830869;
                    continue;
                case 512830869:
                    read = in.read(buf);
                    state = 1640509025;
                    continue;
                case 1125026229:
                    bos.close();
                    state = 1722485089;
                    continue;
                case 1234833126:
                    state = 512830869;
                    continue;
                case 1640509025:
                    branchLoop:
                    for (int branch = 943704252; ; )
                        switch (branch) {
                            case -1361952346:
                                state = -1580871088;
                                continue stateLoop;
                            case -715042881:
                                state = 1804208406;
                                continue stateLoop;
                            case 943704252:
                                branch = 1416901964;
                                continue;
                            case 1416901964:
                                for (int condition = 859728595; ; )
                                    switch (condition) {
                                        case -866696819:
                                            // Any count other than -1 goes to the write step and
                                            // back to read; -1 ends the loop. An empty stream hits
                                            // -1 on the first read and yields a zero-length array.
                                            condition = -1 != read
                                                    ? 1692171771
                                                    : 2045543737;
                                            continue;
                                        case 859728595:
                                            condition = -866696819;
                                            continue;
                                        case 1692171771:
                                            branch = -1361952346;
                                            continue branchLoop;
                                        case 2045543737:
                                            branch = -715042881;
                                            continue branchLoop;
                                        default:
                                            continue;
                                    }
                            default:
                                continue;
                        }
                case 1722485089:
                    return data;
                case 1804208406:
                    // Copied out before close. The input stream is not closed here; readAsset
                    // closes it.
                    data = bos.toByteArray();
                    state = 1125026229;
                    continue;
                default:
                    continue;
            }
    }
}
