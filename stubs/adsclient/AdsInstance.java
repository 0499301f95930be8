package adsclient;

/** Stand-in for Google Mobile Ads' client singleton. */
public class AdsInstance {
    public static final AdsInstance instance = new AdsInstance();
    public final AdManager adManager = new AdManager();
}
