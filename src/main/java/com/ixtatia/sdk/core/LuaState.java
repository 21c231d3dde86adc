package com.ixtatia.sdk.core;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JsePlatform;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import unnamed.LuaHost;

// A Lua state with a value stack, as the app's Lua host code uses it; the interpreter is luaj's.
public class LuaState {
    public static final int LUA_ERRRUN = 2;
    public static final int LUA_ERRSYNTAX = 3;

    private final Globals globals = JsePlatform.standardGlobals();
    private ArrayList<LuaValue> stack = new ArrayList<>();
    private final LuaHost luaHost;

    public LuaState(LuaHost luaHost) {
        this.luaHost = luaHost;
        globals.load(new AppLuajavaLib());
    }

    // luajava, finding classes through the app's class loader, not the system one.
    public static class AppLuajavaLib extends LuajavaLib {
        @Override
        protected Class classForName(String name) throws ClassNotFoundException {
            return Class.forName(name, true, LuaState.class.getClassLoader());
        }

        // bindClass, newInstance and new give the bridge's JavaObject (LuaJavaAPI); the others are luaj's.
        @Override
        public Varargs invoke(Varargs args) {
            switch (String.valueOf(name)) {
                case "bindClass":
                case "newInstance":
                    try {
                        LuaValue type = LuaJavaAPI.toLua(classForName(args.checkjstring(1)));
                        return name.equals("bindClass") ? type : type.get("new").invoke(args.subargs(2));
                    } catch (ClassNotFoundException e) {
                        throw new LuaError(e);
                    }
                case "new":
                    return args.arg1().get("new").invoke(args.subargs(2));
                default:
                    return super.invoke(args);
            }
        }
    }

    public LuaHost getLuaHost() {
        return luaHost;
    }

    private final ArrayList<LuaValue> refs = new ArrayList<>();

    // Keeps a value for Java and gives the handle to read it again by (a reference).
    public int ref(LuaValue value) {
        refs.add(value);
        return refs.size() - 1;
    }

    public LuaValue getRef(int ref) {
        return refs.get(ref);
    }

    public Globals getGlobals() {
        return globals;
    }

    private int index(int idx) {
        return idx < 0 ? stack.size() + idx : idx - 1;
    }

    public LuaValue get(int idx) {
        int i = index(idx);
        return i >= 0 && i < stack.size() ? stack.get(i) : LuaValue.NIL;
    }

    public void push(LuaValue value) {
        stack.add(value);
    }

    public int getTop() {
        return stack.size();
    }

    public void pop(int n) {
        for (int i = 0; i < n && !stack.isEmpty(); i++) {
            stack.remove(stack.size() - 1);
        }
    }

    // Loads a chunk (source or binary) and pushes it as a function; on a syntax error pushes the message.
    public int loadBuffer(byte[] chunk, String name) {
        try {
            push(globals.load(new ByteArrayInputStream(chunk), name, "bt", globals));
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(e.getMessage()));
            return LUA_ERRSYNTAX;
        }
    }

    // Calls the function below its nargs arguments; pushes nresults results (all where it is negative) or the error.
    public int pcall(int nargs, int nresults, int errfunc) {
        LuaValue[] args = new LuaValue[nargs];
        for (int i = nargs - 1; i >= 0; i--) {
            args[i] = get(-1);
            pop(1);
        }
        LuaValue function = get(-1);
        pop(1);
        try {
            Varargs results = function.invoke(LuaValue.varargsOf(args));
            int count = nresults < 0 ? results.narg() : nresults;
            for (int i = 1; i <= count; i++) {
                push(results.arg(i));
            }
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(e.getMessage()));
            return LUA_ERRRUN;
        }
    }

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void setGlobal(String name) {
        globals.set(name, get(-1));
        pop(1);
    }

    public void pushString(String s) {
        push(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
    }

    public void pushObjectValue(Object o) {
        push(LuaJavaAPI.toLua(o));
    }

    public String toString(int idx) {
        LuaValue v = get(idx);
        return v.isnil() ? null : v.tojstring();
    }

    public Object toJavaObject(int idx) {
        return CoerceLuaToJava.coerce(get(idx), Object.class);
    }

    // A Java function called from Lua sees a stack of its own: itself, then its arguments; its n results are the top n.
    Varargs call(JavaFunction function, Varargs args) {
        ArrayList<LuaValue> caller = stack;
        stack = new ArrayList<>();
        try {
            push(function);
            for (int i = 1; i <= args.narg(); i++) {
                push(args.arg(i));
            }
            int n = function.execute();
            LuaValue[] results = new LuaValue[n];
            for (int i = 0; i < n; i++) {
                results[i] = get(i - n);
            }
            return LuaValue.varargsOf(results);
        } finally {
            stack = caller;
        }
    }

    public int type(int idx) {
        return get(idx).type();
    }

    public String typeName(int type) {
        return LuaValue.TYPE_NAMES[type];
    }

    public boolean toBoolean(int idx) {
        return get(idx).toboolean();
    }
}
