package unnamed;

import com.ixtatia.sdk.core.LuaState;

public class LuaFunction<T> extends LuaObject implements ResourceSource {
    public LuaFunction(LuaState luaState, String functionName) {
        super(luaState, functionName);
    }

    public LuaFunction(LuaState luaState, int ref) {
        super(luaState, ref);
    }

    @Override
    public T invoke(Object... objects) throws ScriptException {
        return (T) super.invoke(objects);
    }

    @Override
    public void __newIndex(String s, Object o) {
    }

    @Override
    public Object __index(String s) {
        return null;
    }

    @Override
    public T __call(Object[] objects) throws ScriptException {
        return (T) super.invoke(objects);
    }
}
