package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;

public final class ThreadLocalHolder {
    public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final EventLoop get() {
        ThreadLocal local = threadLocal;
        Object value = local.get();
        if (value == null) {
            Object created = EventLoopKt.createEventLoop();
            local.set(created);
            value = created;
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
