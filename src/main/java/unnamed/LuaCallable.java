package unnamed;

import com.ixtatia.sdk.core.LuaState;

// A Lua function handed to Java; its errors come as LuaScriptException.
public class LuaCallable extends LuaFunction<Object> {
    public LuaCallable(LuaState L, int ref) {
        super(L, ref);
    }

    @Override
    public Object invoke(Object... args) throws LuaScriptException {
        try {
            return super.invoke(args);
        } catch (ScriptException e) {
            throw new LuaScriptException(e);
        }
    }
}
