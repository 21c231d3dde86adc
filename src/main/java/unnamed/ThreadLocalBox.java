/*
 * Wraps a single ThreadLocal slot, created empty, whose value each thread sees separately.
 */
package unnamed;

public class ThreadLocalBox {
    public final ThreadLocal local;

    public ThreadLocalBox() {
        local = new ThreadLocal<>();
    }
}
