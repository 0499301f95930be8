package callbacks;

// Stand-in for Play services' ConnectionCallbacks.
public interface ConnectionCallback {
}
