package unnamed;

// An error raised by a Lua function that Java called.
public class LuaScriptException extends ScriptException {
    public LuaScriptException(Exception e) {
        super(e);
    }
}
