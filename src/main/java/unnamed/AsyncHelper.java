package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class AsyncHelper {
    private static ExecutorService executor;

    public static void prepare(Context context) {
        executor = TaskExecutor.getExecutor();
    }

    // Runs the task off the main thread; the task posts its results back itself.
    public static void execute(Runnable task) {
        (executor != null ? executor : TaskExecutor.getExecutor()).execute(task);
    }
}
