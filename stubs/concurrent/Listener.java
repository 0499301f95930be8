package concurrent;

// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.SafeFuture: holds the future.
public final class Listener {

    public final FutureImpl future;

    public Listener(FutureImpl future) {
        this.future = future;
    }
}
