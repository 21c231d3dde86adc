/*
 * Contract for an object that can run a gc action and report its gc state.
 */
package unnamed;

public interface GcHandler {
    void gc();

    boolean isGc();
}
