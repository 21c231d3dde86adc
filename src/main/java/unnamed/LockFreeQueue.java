/*
 * Holds a queue made of LockFreeTaskQueueCore segments, with the current one in the volatile _cur
 * field. addLast, removeFirst and close each retry in a loop. When the current core reports it is
 * frozen, they try to swap _cur to cur.next() with a compare-and-set, then retry on whatever core
 * is current. The updater is shared static state for every instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeQueue  {
    private volatile Object _cur;
    /**
     * The updater targets the _cur field by name, so renaming that field breaks this lookup.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue.class, Object.class, "_cur");
    
    public LockFreeQueue(boolean singleConsumer) {
        // The singleConsumer flag is fixed into the first core here.
        _cur = new LockFreeTaskQueueCore(LockFreeTaskQueueCore.INITIAL_CAPACITY, singleConsumer);
    }

    /**
     * @return {@code true}, if added successfully, {@code false} otherwise
     */
    public final boolean addLast(Object element) {
        while (true) { // lock-free loop on cur
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore)_cur;
            int result = cur.addLast(element);
            if (result == LockFreeTaskQueueCore.ADD_SUCCESS) return true; // added
            // A frozen core takes no more adds. Only one thread's compare-and-set wins, and losers
            // simply reread _cur on the next pass.
            if (result == LockFreeTaskQueueCore.ADD_FROZEN) {
                updater.compareAndSet(this, cur, cur.next());
            } else if (result == LockFreeTaskQueueCore.ADD_CLOSED) return false;
        }
    }

    public final Object removeFirst()  {
        while (true) { // lock-free loop on cur
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore)_cur;
            Object result = cur.removeFirstOrNull();

            // Any result except the frozen marker is returned, including null from
            // removeFirstOrNull.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return result;
            }


            updater.compareAndSet(this, cur, cur.next());
        }
    }

    public final void close(){
        while (true) { // lock-free loop on cur
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore)_cur;
            // Close is retried on each successor core until one reports it closed.
            if (cur.close()) return; // closed
            updater.compareAndSet(this, cur, cur.next());
        }
    }

    public final int size() {
        // Reads only the current core, so the size can be stale while another thread is moving
        // _cur forward.
        return ((LockFreeTaskQueueCore)this._cur).getSize();
    }
}
