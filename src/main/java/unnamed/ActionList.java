/*
 * Wraps a Lua table held in the base class's value field, with L as the state used for
 * conversions. Keys go through toLua before lookup and results through toJava after, except in
 * getFunction, which wraps the raw value in a new LuaObject. entrySet walks the whole table on
 * each call and builds a new set.
 */
package unnamed;

import com.ixtatia.sdk.core.LuaState;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

import java.util.LinkedHashSet;
import java.util.Set;

// A Lua table seen from Java: its length, its values by key (as Java sees them) and its entries.
public class ActionList<K, V> extends LuaObject {
    public ActionList(LuaState L, LuaValue table) {
        super(L, table);
    }

    public int length() {
        return value.length();
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // The cast is unchecked; a V that does not match what toJava returns fails only where the
        // caller uses the value.
        return (V) toJava(L, value.get(toLua(key)));
    }

    public LuaObject getFunction(Object key) {
        return new LuaObject(L, value.get(toLua(key)));
    }

    @SuppressWarnings("unchecked")
    public Set<LuaTableEntry<K, V>> entrySet() {
        // LinkedHashSet keeps the order Lua's next yields; LuaTableEntry does not override equals,
        // so no two entries merge.
        Set<LuaTableEntry<K, V>> entries = new LinkedHashSet<>();
        // next(NIL) gives the first pair, and each step passes the previous key; a nil key ends
        // the walk.
        for (Varargs next = value.next(LuaValue.NIL); !next.arg1().isnil(); next = value.next(next.arg1())) {
            entries.add(new LuaTableEntry<>((K) toJava(L, next.arg1()), (V) toJava(L, next.arg(2))));
        }
        return entries;
    }

    public static class LuaTableEntry<K, V> {
        private final K key;
        private final V value;

        LuaTableEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }
    }
}
