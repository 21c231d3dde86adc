package unnamed;

import java.util.ArrayDeque;

/**
 * One segment of LockFreeQueue: a bounded buffer. Once full it is frozen, and next() hands its items
 * on to a segment twice as large.
 */
public final class LockFreeNode {
    public static final Object REMOVE_FROZEN_NODE = new Object();
    private final int capacity;
    private final boolean singleConsumer;
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private boolean frozen;
    private boolean closed;
    private LockFreeNode next;

    public LockFreeNode(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
    }

    // 0: added, 1: frozen (move on to next()), 2: closed.
    public synchronized int addLast(Object element) {
        if (closed) {
            return 2;
        }
        if (frozen || items.size() == capacity) {
            frozen = true;
            return 1;
        }
        items.addLast(element);
        return 0;
    }

    public synchronized Object removeFirstOrNull() {
        return frozen ? REMOVE_FROZEN_NODE : items.pollFirst();
    }

    public synchronized LockFreeNode next() {
        frozen = true;
        if (next == null) {
            next = new LockFreeNode(capacity * 2, singleConsumer);
            next.items.addAll(items);
            next.closed = closed;
        }
        return next;
    }

    // False while frozen: the queue closes the next segment instead.
    public synchronized boolean close() {
        if (frozen) {
            return false;
        }
        closed = true;
        return true;
    }

    public synchronized int size() {
        return items.size();
    }
}
