/*
 * Checked exception for script failures, built from a message or from another exception.
 */
package unnamed;

public class ScriptException extends Exception {
    private static final long serialVersionUID = 1L;

    public ScriptException(String m) {
        super(m);
    }

    public ScriptException(Exception e) {
        // Unwraps one level, so wrapping an exception that has a cause stores that cause.
        super(e.getCause() == null ? e : e.getCause());
    }
}
