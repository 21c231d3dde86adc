package unnamed;

public final class ThreadLocalHolder {
    public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final ThreadLoop get() {
        Object value = threadLocal.get();
        if (value == null) {
            value = ThreadLoopFactory.create();
            threadLocal.set(value);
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
