package com.ixtatia.sdk.core;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

// A Java function that Lua calls: execute() reads its arguments from the state's stack (slot 1 is the function
// itself) and returns how many values it pushed as results.
public abstract class JavaFunction extends VarArgFunction {
    protected final LuaState L;

    public JavaFunction(LuaState L) {
        this.L = L;
    }

    public abstract int execute();

    @Override
    public Varargs invoke(Varargs args) {
        return L.call(this, args);
    }
}
