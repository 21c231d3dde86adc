/*
 * Typed wrapper around a LuaObject that casts call results to T. Its metatable hooks ignore field
 * writes, return null for reads and make calling the object the same as invoke.
 */
package unnamed;

import com.ixtatia.sdk.core.LuaState;

public class LuaFunction<T> extends LuaObject implements LuaMetaTable {
    public LuaFunction(LuaState luaState, String functionName) {
        super(luaState, functionName);
    }

    public LuaFunction(LuaState luaState, int ref) {
        super(luaState, ref);
    }

    @Override
    public T invoke(Object... args) throws ScriptException {
        // The cast is unchecked, so a wrong T fails later with ClassCastException where the result
        // is used.
        return (T) super.invoke(args);
    }

    @Override
    public void __newIndex(String key, Object value) {
    }

    @Override
    public Object __index(String key) {
        // Every field lookup yields null, whatever the key.
        return null;
    }

    @Override
    public T __call(Object[] args) throws ScriptException {
        // Same path as invoke, so a call through the metatable and a direct invoke give the same
        // result.
        return (T) super.invoke(args);
    }
}
