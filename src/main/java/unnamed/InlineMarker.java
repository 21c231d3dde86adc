package unnamed;

// Marks where an inlined function's finally block starts and ends; the marks do nothing at run time.
public final class InlineMarker {
    public static void beforeFinally(int depth) {
    }

    public static void afterFinally(int depth) {
    }
}
