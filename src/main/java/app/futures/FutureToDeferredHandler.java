/*
 * Passes a finished job's outcome into a listenable future. Each call receives the job's
 * completion cause and moves a cancellation, a failure or the job's final value into the future
 * held by the listener of the shared CallState. Every branch first marks the state attempted. It
 * drops the tag, listener and cancellation references only when the future accepts the outcome.
 */
package app.futures;

import concurrent.CallState;
import concurrent.FutureImpl;
import concurrent.FutureSupport;
import concurrent.Listener;

import jobs.Completed;
import jobs.Deferred;
import jobs.Failure;
import jobs.Incomplete;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

public final class FutureToDeferredHandler extends Lambda implements Function1 {
    public final CallState completer;
    public final Deferred deferred;

    public FutureToDeferredHandler(CallState completer, Deferred deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        CallState callState;
        // A null argument means the job ended normally; a non-null one is either a cancellation or
        // a failure cause.
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                callState = this.completer;
                callState.attempted = true;
                Listener listener = callState.listener;
                if (listener != null) {
                    FutureImpl future = listener.future;
                    // cancel returns false when the future already holds an outcome, and the
                    // references are then left as they are.
                    if (future.cancel(true)) {
                        callState.tag = null;
                        callState.listener = null;
                        callState.cancellation = null;
                    }
                }
            } else {
                callState = this.completer;
                callState.attempted = true;
                Listener listener = callState.listener;
                if (listener != null) {
                    FutureImpl future = listener.future;
                    if (future.setException(throwable)) {
                        callState.tag = null;
                        callState.listener = null;
                        callState.cancellation = null;
                    }
                }
            }
        } else {
            // With a null cause the job should be finished, so an Incomplete state goes to the
            // IllegalStateException below.
            Object state = this.deferred.getState();
            if (!(state instanceof Incomplete)) {
                if (state instanceof Failure) {
                    // A failed state is thrown to the caller of invoke instead of reaching the
                    // future.
                    throw rethrow(((Failure) state).cause);
                }
                // Unwrap a boxed state before handing it to the future
                Completed completed = null;
                if (state instanceof Completed) {
                    completed = (Completed) state;
                }
                // A Completed with a non-null state is replaced by that state; any other value,
                // including a Completed holding null, passes as is.
                Object result = (completed == null || (result = completed.state) == null) ? state : result;
                callState = this.completer;
                callState.attempted = true;
                Listener listener = callState.listener;
                if (listener != null) {
                    FutureImpl future = listener.future;
                    Object value = result;
                    // The compare-and-set below treats null as not yet set, so a null result is
                    // stored as the FutureSupport.NULL marker.
                    if (value == null) {
                        value = FutureSupport.NULL;
                    }
                    // Only the call that wins the swap from null completes the future and clears
                    // the references.
                    if (FutureSupport.HELPER.casValue(future, null, value)) {
                        FutureSupport.complete(future);
                        callState.tag = null;
                        callState.listener = null;
                        callState.cancellation = null;
                    }
                }
            } else {
                throw new IllegalStateException("This job has not completed yet");
            }
        }
        return Unit.INSTANCE;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
