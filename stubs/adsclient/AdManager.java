package adsclient;

/** Stand-in for Google Mobile Ads' internal ad manager (plain type). */
public class AdManager {
}
