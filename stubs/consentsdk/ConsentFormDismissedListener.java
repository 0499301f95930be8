package consentsdk;

/** Stand-in for the User Messaging Platform's OnConsentFormDismissedListener. */
public interface ConsentFormDismissedListener {
    void saveAdsPreference();
}
