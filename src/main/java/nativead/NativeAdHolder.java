/*
 * Base of InterstitialAdHelper; its template constructor fills this field and AdListenerAdapter
 * hides it.
 */
package nativead;

import android.view.View;

/** Holds the view a native ad is shown in. */
public class NativeAdHolder {
    public View templateView;
}
