/*
 * Prints a prefixed failure message to standard error when a check is false; neither method
 * throws, so execution continues after a failed check.
 */
package unnamed;

import java.io.PrintStream;

public abstract class Assertions extends Exception {

    public static void assertTrue(boolean testResult, String failureMessage) {
        if (!testResult) {
            PrintStream err = System.err;
            err.print("TextWarrior assertion failed: ");
            err.println(failureMessage);
        }
    }

    public static void fail(String failureMessage) {
        assertTrue(false, failureMessage);
    }
}
