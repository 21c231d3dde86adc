package unnamed;

public final class ThreadLoopFactory {
    // A new loop for the calling thread.
    public static ThreadLoop create() {
        return new ThreadLoop();
    }
}
