package adsclient;

/** Stand-in for Google Mobile Ads' empty builder, used when the real one can't be built. */
public class StubAdBuilder {
}
