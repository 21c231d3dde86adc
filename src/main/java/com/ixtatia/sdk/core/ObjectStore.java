/*
 * Maps Java objects to long handles, so callers can hold a number and later fetch the object with
 * it. put returns the same handle for the same instance, matched by identity rather than equals,
 * and counts how many times it was handed out. remove lowers that count and drops the object from
 * all three maps when the last reference goes. put and remove lock on the class so the maps change
 * together, while get and size read without the lock.
 */
package com.ixtatia.sdk.core;

import java.util.IdentityHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import androidx.annotation.Keep;

import unnamed.StringDecoder2;

/**
 * 对象存储管理
 * 管理传入的 Java 对象，提供长整型 ID 作为句柄
 */
@Keep
public final class ObjectStore {

    private static final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<>();

    /**
     * incrementAndGet runs before each use, so the first handle is Long.MIN_VALUE + 1, and a
     * released handle is never handed out again.
     */
    private static final AtomicLong idCounter = new AtomicLong(Long.MIN_VALUE);

    // 用于去重：同一个对象返回同一个 ID
    private static final IdentityHashMap<Object, Long> idsByObject = new IdentityHashMap<>();

    // 引用计数：记录每个 ID 被创建的次数
    private static final ConcurrentHashMap<Long, Integer> refCounts = new ConcurrentHashMap<>();

    public static long put(Object obj) {
        synchronized (ObjectStore.class) {
            // The lookup is by identity, so two equal but distinct objects get separate handles;
            // this map is only touched under the class lock.
            Long existing = idsByObject.get(obj);
            if (existing != null) {
                // 已存在，增加引用计数
                refCounts.put(existing, refCounts.getOrDefault(existing, 0) + 1);
                refCounts.get(existing);
                return existing;
            }

            long id = idCounter.incrementAndGet();
            objects.put(id, obj);
            idsByObject.put(obj, id);
            refCounts.put(id, 1);
            return id;
        }
    }

    public static Object get(long id) {
        return objects.get(id);
    }

    /**
     * 根据 ID 释放对象，减少引用计数，计数归零时清理对象
     */
    public static void remove(long id) {
        synchronized (ObjectStore.class) {
            // An unknown or already released id returns here, so extra remove calls are ignored.
            Integer count = refCounts.get(id);
            if (count == null) {
                return;
            }
            
            // An object put twice has count 2: the first remove leaves 1, and the second clears it
            // from every map.
            if (count > 1) {
                refCounts.put(id, count - 1);
                return;
            }
            
            // 引用计数归零，真正清理
            Object removed = objects.remove(id);
            refCounts.remove(id);
            if (removed != null) {
                idsByObject.remove(removed);
            }
        }
    }

    public static int size() {
        return objects.size();
    }

    private static String describe(Object obj) {
        if (obj == null) {
            return StringDecoder2.decode("", "");
        }
        if (obj instanceof Class<?>) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder2.decode("", ""));
            sb.append(((Class<?>) obj).getName());
            sb.append(StringDecoder2.decode("", ""));
            return sb.toString();
        }
        Class<?> cls = obj.getClass();
        String className = cls.getSimpleName();
        // A matching simple name is described by its first interface when it has one, and an empty
        // simple name falls back to the full class name.
        if (!className.isEmpty() && className.startsWith(StringDecoder2.decode("", ""))) {
            Class<?>[] ifaces = cls.getInterfaces();
            if (ifaces.length > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder2.decode("", ""));
                sb.append(ifaces[0].getSimpleName());
                sb.append(StringDecoder2.decode("", ""));
                return sb.toString();
            }
        }
        if (!className.isEmpty() && !className.equals(StringDecoder2.decode("", ""))) {
            return className;
        }
        return cls.getName();
    }

    public static void logAlive() {
        // This is the live map rather than a copy, so its iteration is weakly consistent and get
        // may return null for an id removed meanwhile, which describe handles.
        ConcurrentHashMap<Long, Object> snapshot = objects;
        // 只计算各项摘要，结果不输出
        StringDecoder2.decode("", "");
        snapshot.size();
        for (Long id : snapshot.keySet()) {
            StringDecoder2.decode("", "");
            id.longValue();
            describe(snapshot.get(id));
        }
    }

}
