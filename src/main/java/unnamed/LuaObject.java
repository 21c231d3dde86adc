package unnamed;

import com.ixtatia.sdk.core.LuaJavaAPI;
import com.ixtatia.sdk.core.LuaState;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;

// A Lua value held by Java: a global, or a value kept by reference in its state; its fields read and it is called.
public class LuaObject {
    protected final LuaState L;
    protected final LuaValue value;

    public LuaObject(LuaState L, String globalName) {
        this(L, L.getGlobals().get(globalName));
    }

    public LuaObject(LuaState L, int ref) {
        this(L, L.getRef(ref));
    }

    LuaObject(LuaState L, LuaValue value) {
        this.L = L;
        this.value = value;
    }

    public LuaState getLuaState() {
        return L;
    }

    public LuaValue getValue() {
        return value;
    }

    public boolean isFunction() {
        return value.isfunction();
    }

    public boolean isCallable() {
        return value.isfunction() || !value.getmetatable().isnil() && value.getmetatable().get(LuaValue.CALL).isfunction();
    }

    public LuaObject getField(String key) {
        return new LuaObject(L, value.get(key));
    }

    public LuaObject resolve(String key) {
        return getField(key);
    }

    // The value's metatable (nil where it has none).
    public LuaObject getMetatable() {
        LuaValue meta = value.getmetatable();
        return new LuaObject(L, meta == null ? LuaValue.NIL : meta);
    }

    // Calls the value with the arguments as Lua values; gives its first result as Java sees it.
    public Object call(Object... args) throws ScriptException {
        LuaValue[] values = new LuaValue[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = toLua(args[i]);
        }
        try {
            Varargs results = value.invoke(LuaValue.varargsOf(values));
            return toJava(L, results.arg1());
        } catch (LuaError e) {
            throw new ScriptException(e.getMessage());
        }
    }

    public Object invoke(Object... args) throws ScriptException {
        return call(args);
    }

    public Object apply(Object... args) throws ScriptException {
        return call(args);
    }

    public Object render(Object... args) throws ScriptException {
        return call(args);
    }

    public Object draw(Object... args) throws ScriptException {
        return call(args);
    }

    static LuaValue toLua(Object o) {
        return o instanceof LuaObject ? ((LuaObject) o).value : LuaJavaAPI.toLua(o);
    }

    // A table comes to Java as an ActionList, a function as a LuaCallable, anything else as its Java value.
    static Object toJava(LuaState L, LuaValue v) {
        if (v.istable()) {
            return new ActionList<>(L, v);
        }
        if (v.isfunction()) {
            return new LuaCallable(L, L.ref(v));
        }
        return CoerceLuaToJava.coerce(v, Object.class);
    }
}
