package adsclient;

import adsapi.RequestConfiguration;

/** Stand-in for Google Mobile Ads' settings singleton. */
public class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object lock = new Object();
    public RequestConfiguration configuration;
    public Object initializationStatus;

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }
}
