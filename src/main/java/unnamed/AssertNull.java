/*
 * requireNull returns on null and throws ClassCastException for any non-null value.
 */
package unnamed;

public abstract class AssertNull {

    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
