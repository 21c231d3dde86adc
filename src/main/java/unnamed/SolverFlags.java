package unnamed;

public final class SolverFlags {
    // Whether the solver counts what it does.
    public static boolean metricsEnabled;
}
