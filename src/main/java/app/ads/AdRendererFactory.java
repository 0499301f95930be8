/*
 * Contract for building an AdRenderer from a given o2_2 value.
 */
package app.ads;

import com.google.android.gms.internal.ads.o2_2;

public interface AdRendererFactory {

  AdRenderer create(o2_2 context);

}
