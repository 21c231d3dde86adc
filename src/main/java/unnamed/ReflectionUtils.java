/*
 * Constructs objects and calls methods through reflection, moving the work onto the Android main
 * thread when needed. newInstance builds View subclasses on the main thread when it is called from
 * another thread. invoke calls the method directly and, if the failure's cause matches certain
 * texts, retries the call on the main thread. callOnMainThread runs a task inline when already on
 * the main thread. Otherwise it posts the task and blocks the caller for up to five seconds,
 * passing back the result or the thrown exception through one-element arrays.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ReflectionUtils {

    public static Object newInstance(Class<?> cls, Constructor<?> ctor, Object... args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        // views are constructed on the main thread
        if (View.class.isAssignableFrom(cls) && Looper.myLooper() != Looper.getMainLooper()) {
            // Only View subclasses are redirected; any other class is constructed on the calling
            // thread.
            return newInstanceOnMainThread(ctor, args);
        }

        return ctor.newInstance(args);
    }

    public static Object invoke(Object object, Method method, Object... args) throws IllegalAccessException, InvocationTargetException {
        try {
            // A static method ignores its receiver, so null is passed in place of object.
            if (Modifier.isStatic(method.getModifiers())) {
                return method.invoke(null, args);
            }

            return method.invoke(object, args);
        } catch (InvocationTargetException e) {
            // The failure is logged whether or not a retry follows.
            DebugLog.log(e);

            // The retry depends only on the cause's toString text. A null cause never retries, and
            // a cause that does not match rethrows the original exception.
            if (shouldRetryOnMainThread(e.getCause())) {
                return invokeMethodOnMainThread(object, method, args);
            }

            throw e;
        }
    }


    private static Object invokeMethodOnMainThread(Object object, Method method, Object... args) {
        // object is passed even for static methods, and reflection ignores it for those.
        return callOnMainThread(() -> invokeMethod(method, object, args));
    }

    private static boolean shouldRetryOnMainThread(Throwable e) {
        return e != null && (
                e.toString().contains(StringDecoder2.decode("", "")) ||
                        e.toString().contains(StringDecoder2.decode("", "")) ||
                        e.toString().contains(StringDecoder2.decode("", "")) ||
                        e.toString().contains(StringDecoder2.decode("", ""))
        );
    }

    private static Object newInstanceOnMainThread(Constructor<?> ctor, Object... args) {
        return callOnMainThread(() -> constructDirect(ctor, args));
    }

    private static Object constructDirect(Constructor ctor, Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        return ctor.newInstance(args);
    }

    private static Object invokeMethod(Method method, Object object, Object[] args) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(object, args);
    }

    private static <T> T callOnMainThread(Callable<T> callable) {
        // On the main thread the task runs inline. Posting it and then waiting would block the
        // very thread that has to run it, so the wait could only time out.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                return callable.call();
            } catch (Exception e) {
                // Checked exceptions from the task are rethrown unchanged rather than wrapped.
                throw rethrowUnchecked(e);
            }
        }

        // One-element arrays let the posted lambda hand back its result and its exception, because
        // captured locals must be effectively final.
        final T[] result = (T[]) new Object[1];
        final Exception[] error = new Exception[]{null};
        final CountDownLatch latch = new CountDownLatch(1);

        new Handler(Looper.getMainLooper()).post(() -> runAndSignal(result, callable, error, latch));

        try {
            // If the task has not finished within 5 seconds, the caller gets an exception instead
            // of a result.
            if (!latch.await(5, TimeUnit.SECONDS)) {
                throw rethrowUnchecked(new Exception(StringDecoder2.decode("", "")));
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored before rethrowing, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw rethrowUnchecked(new Exception(StringDecoder2.decode("", ""), e));
        }

        if (error[0] != null) {
            // An exception raised on the main thread is rethrown on the waiting thread.
            throw rethrowUnchecked(error[0]);
        }
        return result[0];
    }

    private static void runAndSignal(Object[] result, Callable callable, Exception[] error, CountDownLatch latch) {
        try {
            result[0] = callable.call();
        } catch (Exception e) {
            error[0] = e;
        } finally {
            // Counting down in finally releases the waiting thread whether the task returned or
            // threw.
            latch.countDown();
        }
    }

    /**
     * The return type is RuntimeException so callers can write throw rethrowUnchecked(e) and
     * satisfy the compiler; the method itself never returns normally.
     */
    private static RuntimeException rethrowUnchecked(Throwable e) {
        throw ReflectionUtils.<RuntimeException>sneakyThrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // With generic erasure the cast is unchecked, so a checked exception is thrown without
        // being declared or wrapped.
        throw (T) e;
    }
}
