package functions;

// Stand-in for Kotlin's Function1, as a completion handler.
public interface OnComplete {

    Object invoke(Object value);
}
