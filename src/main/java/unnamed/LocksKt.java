/*
 * Static helpers that run a callback while holding a lock and return its result, unlocking in a
 * finally block so the lock is freed even when the callback throws.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocksKt {
    /**
     * Takes the shared read lock, so other readers may run concurrently while writers wait.
     */
    @InlineOnly
    public static final <T> T withReadLock(ReentrantReadWriteLock readWriteLock, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(readWriteLock, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            return action.invoke();
        } finally {
            InlineMarker.finallyStart(1);
            readLock.unlock();
            InlineMarker.finallyEnd(1);
        }
    }

    /**
     * The lock is taken before the try, so a failing lock() never reaches unlock().
     */
    @InlineOnly
    public static final <T> T withLock(Lock lock, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(lock, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        lock.lock();
        try {
            return action.invoke();
        } finally {
            InlineMarker.finallyStart(1);
            lock.unlock();
            InlineMarker.finallyEnd(1);
        }
    }

    @InlineOnly
    public static final <T> T withWriteLock(ReentrantReadWriteLock readWriteLock, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(readWriteLock, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
        // Read holds are released before taking the write lock and restored afterwards.
        int readCount = readWriteLock.getWriteHoldCount() == 0 ? readWriteLock.getReadHoldCount() : 0;
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so keeping them would
        // deadlock: two read holds and no write hold give readCount 2, and both are released here.
        // If the write lock is already held, readCount is 0.
        for (int i = 0; i < readCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            return action.invoke();
        } finally {
            InlineMarker.finallyStart(1);
            // Read holds are taken back while the write lock is still held, which the lock
            // permits, so the thread leaves with its starting read count.
            for (int i = 0; i < readCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
            InlineMarker.finallyEnd(1);
        }
    }
}
