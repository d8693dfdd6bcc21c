/*
 * Receives the result of a single flag lookup from FWFFeatureManager.getVariation.
 */
package fwfd.com.fwfsdk.manager.callback;

import fwfd.com.fwfsdk.model.db.FWFResult;

public interface FWFFeatureCallback {
    void onFwfResponse(FWFResult result);
}
