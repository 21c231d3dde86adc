package unnamed;

public final class ThreadLocalHolder {
    public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final ThreadLoop get() {
        ThreadLocal local = threadLocal;
        Object value = local.get();
        if (value == null) {
            Object created = ThreadLoopFactory.create();
            local.set(created);
            value = created;
        }
        return (ThreadLoop) value;
    }

    public final void clear() {
        threadLocal.set(null);
    }

    public final void set(ThreadLoop loop) {
        threadLocal.set(loop);
    }
}
