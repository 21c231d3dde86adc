/*
 * Keeps one kotlinx EventLoop per thread. get creates one with EventLoopKt.createEventLoop on
 * first use and caches it. clear empties the slot so the next get creates a fresh loop, and set
 * installs a given loop.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;

public final class ThreadLocalHolder {
    public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final EventLoop get() {
        Object value = threadLocal.get();
        if (value == null) {
            value = EventLoopKt.createEventLoop();
            threadLocal.set(value);
        }
        return (EventLoop) value;
    }

    public final void clear() {
        threadLocal.set(null);
    }

    public final void set(EventLoop loop) {
        threadLocal.set(loop);
    }
}
