/*
 * wrap keeps its own copy of the array, so later changes the caller makes to the array don't reach
 * it.
 */
package unnamed;

// The bytes of a Lua chunk.
public final class LuaBytes {
    private final byte[] data;

    private LuaBytes(byte[] data) {
        this.data = data;
    }

    public static LuaBytes wrap(byte[] data) {
        return new LuaBytes(data.clone());
    }

    public int length() {
        return data.length;
    }
}
