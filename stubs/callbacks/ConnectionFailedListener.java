package callbacks;

// Stand-in for Play services' OnConnectionFailedListener.
public interface ConnectionFailedListener {
}
