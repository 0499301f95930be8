package concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import validation.Checks;

// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture: a Future whose outcome is
// set once, by whichever call's compare-and-set on value wins.
public class FutureImpl implements Future<Object> {

    // null while pending, FutureSupport.NULL for a null result, a Failed, or the result itself.
    volatile Object value;

    // A failure, or a cancellation when cause is null.
    private static final class Failed {
        final Throwable cause;

        Failed(Throwable cause) {
            this.cause = cause;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The mayInterruptIfRunning flag is ignored and no listeners run here;
        // AbstractResolvableFuture can interrupt the task and runs its listeners.
        return finish(new Failed(null));
    }

    public boolean setException(Throwable cause) {
        return finish(new Failed(Checks.checkNotNull(cause)));
    }

    private boolean finish(Object outcome) {
        if (!FutureSupport.HELPER.casValue(this, null, outcome)) {
            return false;
        }
        FutureSupport.complete(this);
        return true;
    }

    @Override
    public boolean isCancelled() {
        Object outcome = value;
        return outcome instanceof Failed && ((Failed) outcome).cause == null;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = value;
        if (outcome instanceof Failed) {
            Throwable cause = ((Failed) outcome).cause;
            if (cause == null) {
                throw new CancellationException("Task was cancelled.");
            }
            throw new ExecutionException(cause);
        }
        return outcome == FutureSupport.NULL ? null : outcome;
    }
}
