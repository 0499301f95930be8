package adsapi;

import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration: the test device ids. */
public class RequestConfiguration {
    public final List testDeviceIds;

    public RequestConfiguration(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
