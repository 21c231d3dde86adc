package com.ixtatia.sdk.core;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TransformException;

// What Lua does to Java objects.
public final class LuaJavaAPI {
    private static final Map<Class<?>, Map<String, List<Member>>> METHODS = new ConcurrentHashMap<>();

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

    // A Java value as Lua sees it: nil, booleans, numbers, strings and arrays as luaj has them; a long that a Lua
    // number can't hold exactly, and any other object, as a JavaObject, which comes back to Java as the same value.
    public static LuaValue toLua(Object o) {
        if (o instanceof LuaValue) {
            return (LuaValue) o;
        }
        if (o instanceof Long && (long) (double) (Long) o != (Long) o) {
            return new JavaObject(o);
        }
        LuaValue value = CoerceJavaToLua.coerce(o);
        return value.isuserdata() && !o.getClass().isArray() ? new JavaObject(o) : value;
    }

    // A Java object (or class) in Lua: its methods, protected ones too, by name; a class's "new" is its constructors.
    // Fields and inner classes are luaj's.
    public static final class JavaObject extends LuaUserdata {
        JavaObject(Object o) {
            super(o);
        }

        @Override
        public LuaValue get(LuaValue key) {
            if (key.type() == TSTRING) {
                String name = key.tojstring();
                Class<?> type = m_instance instanceof Class ? (Class<?>) m_instance : m_instance.getClass();
                List<Member> members = m_instance instanceof Class && name.equals("new")
                        ? Arrays.asList(type.getConstructors())
                        : METHODS.computeIfAbsent(type, t -> new ConcurrentHashMap<>()).computeIfAbsent(name, n -> methods(type, n));
                if (!members.isEmpty()) {
                    return new JavaCall(name, members);
                }
            }
            LuaValue value = CoerceJavaToLua.coerce(m_instance).get(key);
            return value.isuserdata() ? toLua(value.touserdata()) : value;
        }

        @Override
        public void set(LuaValue key, LuaValue value) {
            CoerceJavaToLua.coerce(m_instance).set(key, value);
        }
    }

    private static List<Member> methods(Class<?> type, String name) {
        List<Member> found = new ArrayList<>();
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                found.add(method);
            }
        }
        // Protected ones as well: a LuaView's measure function calls the view's setMeasuredDimension.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && Modifier.isProtected(method.getModifiers())) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }

    // Calls the Java methods of one name, whose first argument is the object (or class), or a class's constructors,
    // as luaj has them; the other arguments choose the overload; a varargs parameter takes the trailing arguments.
    static final class JavaCall extends VarArgFunction {
        private final String name;
        private final List<Member> members;

        JavaCall(String name, List<Member> members) {
            this.name = name;
            this.members = members;
        }

        @Override
        public Varargs invoke(Varargs args) {
            boolean constructor = members.get(0) instanceof Constructor;
            Object self = constructor ? null : args.arg1().touserdata();
            Varargs params = constructor ? args : args.subargs(2);
            Member best = null;
            Object[] bestArgs = null;
            int bestCost = Integer.MAX_VALUE;
            for (Member member : members) {
                boolean varargs = member instanceof Method ? ((Method) member).isVarArgs() : ((Constructor<?>) member).isVarArgs();
                Class<?>[] types = member instanceof Method ? ((Method) member).getParameterTypes() : ((Constructor<?>) member).getParameterTypes();
                int[] cost = {0};
                Object[] converted = convert(params, types, varargs, cost);
                if (converted != null && cost[0] < bestCost) {
                    best = member;
                    bestArgs = converted;
                    bestCost = cost[0];
                }
            }
            if (best == null) {
                throw new LuaError("no " + name + " takes these arguments");
            }
            try {
                return toLua(best instanceof Method ? ((Method) best).invoke(self, bestArgs) : ((Constructor<?>) best).newInstance(bestArgs));
            } catch (InvocationTargetException e) {
                throw new LuaError(e.getTargetException());
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                throw new LuaError(e);
            }
        }
    }

    // The Java arguments for the parameter types, or null where the Lua arguments don't fit; cost[0] grows with
    // each conversion that is not exact.
    private static Object[] convert(Varargs args, Class<?>[] types, boolean varargs, int[] cost) {
        int n = args.narg(), fixed = types.length;
        Object[] out = new Object[fixed];
        if (varargs && !(n == fixed && types[fixed - 1].isInstance(args.arg(n).touserdata()))) {
            if (n < --fixed) {
                return null;
            }
            Class<?> component = types[fixed].getComponentType();
            Object rest = Array.newInstance(component, n - fixed);
            for (int i = fixed; i < n; i++) {
                Object value = toJava(args.arg(i + 1), component, cost);
                if (value == null) {
                    return null;
                }
                Array.set(rest, i - fixed, value == NULL ? null : value);
            }
            out[fixed] = rest;
            cost[0]++;
        } else if (n != fixed) {
            return null;
        }
        for (int i = 0; i < fixed; i++) {
            Object value = toJava(args.arg(i + 1), types[i], cost);
            if (value == null) {
                return null;
            }
            out[i] = value == NULL ? null : value;
        }
        return out;
    }

    private static final Object NULL = new Object();

    // A Lua value as the Java type wants it (NULL for null), or null where it can't be one.
    private static Object toJava(LuaValue v, Class<?> type, int[] cost) {
        if (type != Object.class && type.isInstance(v)) {
            return v;
        }
        Class<?> boxed = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
        switch (v.type()) {
            case LuaValue.TNIL:
                return type.isPrimitive() ? null : NULL;
            case LuaValue.TBOOLEAN:
                cost[0] += boxed == Boolean.class ? 0 : 1;
                return boxed.isAssignableFrom(Boolean.class) ? v.toboolean() : null;
            case LuaValue.TNUMBER:
                boolean integral = v.islong();
                if (boxed == Integer.class && v.isint() || boxed == Double.class && !integral) {
                    return boxed == Integer.class ? (Object) v.toint() : (Object) v.todouble();
                }
                cost[0] += 1;
                if (boxed == Long.class && integral) return v.tolong();
                if (boxed == Double.class) return v.todouble();
                if (boxed == Float.class) return v.tofloat();
                if (boxed == Short.class && v.toint() == v.toshort()) return v.toshort();
                if (boxed == Byte.class && v.toint() == v.tobyte()) return v.tobyte();
                cost[0] += 1;
                if (boxed.isAssignableFrom(Integer.class) && v.isint()) return v.toint();
                return boxed.isAssignableFrom(Double.class) ? (Object) v.todouble() : null;
            case LuaValue.TSTRING:
                cost[0] += boxed == String.class ? 0 : 1;
                return boxed.isAssignableFrom(String.class) ? v.tojstring() : null;
            case LuaValue.TUSERDATA:
                Object o = v.touserdata();
                cost[0] += o.getClass() == boxed ? 0 : 1;
                return boxed.isInstance(o) ? o : null;
            default:
                cost[0] += 1;
                return type == Object.class ? v : null;
        }
    }
}
