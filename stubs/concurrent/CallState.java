package concurrent;

// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer.
public final class CallState {

    public boolean attempted;
    public Listener listener;
    public Object tag;
    public Object cancellation;
}
