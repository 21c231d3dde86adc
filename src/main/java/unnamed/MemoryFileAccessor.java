/*
 * Finds MemoryFile's getFileDescriptor once, through reflection, and lets callers invoke it on any
 * MemoryFile.
 */
package unnamed;

import android.os.MemoryFile;

import java.lang.reflect.Method;

// Reaches the file descriptor that MemoryFile keeps to itself.
public class MemoryFileAccessor {
    /**
     * Built when the class loads. If the lookup fails, the error is only logged.
     */
    public static final Accessor getFileDescriptor = new Accessor(MemoryFile.class, "getFileDescriptor");

    public static class Accessor {
        private final Method method;

        Accessor(Class<?> cls, String name) {
            Method found = null;
            try {
                found = cls.getDeclaredMethod(name);
                found.setAccessible(true);
            } catch (Exception e) {
                DebugLog.logError(e);
            }
            // Stays null when the lookup threw, so every later get call fails.
            method = found;
        }

        public Object get(Object target) {
            try {
                // Any failure, including a null method, comes back as IllegalStateException.
                return method.invoke(target);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
