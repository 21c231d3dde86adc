package unnamed;

// A Lua value seen from Java with Lua's metamethods: field read, field write and call.
public interface LuaMetaTable {
    Object __index(String key);

    void __newIndex(String key, Object value);

    Object __call(Object[] args) throws ScriptException;
}
