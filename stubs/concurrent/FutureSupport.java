package concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture internals: the null-result
// marker, the atomic helper and the completion that wakes the waiters.
public final class FutureSupport {

    public static final Object NULL = new Object();
    public static final AtomicHelper HELPER = new AtomicHelper();

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<FutureImpl, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureImpl.class, Object.class, "value");

        public boolean casValue(FutureImpl future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /**
     * This only wakes the threads blocked in get, while the library's completion also runs the
     * future's listeners.
     */
    public static void complete(FutureImpl future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
