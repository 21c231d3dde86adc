package com.ixtatia.sdk.core;

import java.lang.reflect.Method;

import unnamed.TransformException;

// What Lua does to Java objects.
public final class LuaJavaAPI {
    // Sets the object's property key ("title" calls setTitle) to the value, through the first setter that takes it.
    public static void javaSetter(LuaState L, Object target, String key, Object value) throws TransformException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                try {
                    method.invoke(target, value);
                    return;
                } catch (ReflectiveOperationException | IllegalArgumentException ignored) {
                }
            }
        }
        throw new TransformException(setter);
    }
}
