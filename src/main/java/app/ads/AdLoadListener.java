/*
 * Contract for a named listener that receives an ad loading result.
 */
package app.ads;

import adresults.AdResult;

public interface AdLoadListener {
  String getName();

  void handleResult(AdResult result);
}
