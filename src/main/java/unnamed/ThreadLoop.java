package unnamed;

// The event loop that a thread keeps for itself (see ThreadLocalHolder).
public class ThreadLoop {
}
