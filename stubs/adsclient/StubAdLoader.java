package adsclient;

import adsapi.AdRequest;
import logging.Logger;

/** Stand-in for Google Mobile Ads' fallback loader: every load fails. */
public class StubAdLoader implements LoaderService {
    public StubAdLoader(StubAdBuilder builder) {
    }

    @Override
    public void load(AdRequest request) {
        Logger.error("This loader was not built; the ad can't load.", null);
    }
}
