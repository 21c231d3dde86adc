package unnamed;

// Keeps a map of context values for each thread (see ThreadLocalMapHolder).
public interface ContextMapAdapter {
}
