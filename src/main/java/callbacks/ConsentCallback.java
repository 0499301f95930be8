/*
 * AdsHelper.requestConsent keeps the implementation in a static field; LoadingCallback implements
 * it.
 */
package callbacks;

/** Called once the consent step is finished. */
public interface ConsentCallback {
    void onComplete();
}
