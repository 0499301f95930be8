package consentforms;

import consentsdk.ConsentDialogForm;

/** Stand-in for the User Messaging Platform's OnConsentFormLoadSuccessListener. */
public interface ConsentFormLoadedListener {
    void onConsentFormLoaded(ConsentDialogForm form);
}
