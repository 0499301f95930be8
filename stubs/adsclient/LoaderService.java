package adsclient;

import adsapi.AdRequest;

/** Stand-in for Google Mobile Ads' internal ad loader interface. */
public interface LoaderService {
    void load(AdRequest request);
}
