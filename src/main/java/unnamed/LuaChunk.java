/*
 * Wraps Lua code bytes in a LuaBytes buffer; the factory refuses a null KeyAccessGuard with a
 * NullPointerException, and size reports the buffer length.
 */
package unnamed;

public final class LuaChunk {
    public final LuaBytes buffer;

    public LuaChunk(LuaBytes buffer) {
        this.buffer = buffer;
    }

    public static LuaChunk fromBytes(byte[] code, KeyAccessGuard access) {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new LuaChunk(LuaBytes.wrap(code));
    }

    public int size() {
        return buffer.length();
    }
}
