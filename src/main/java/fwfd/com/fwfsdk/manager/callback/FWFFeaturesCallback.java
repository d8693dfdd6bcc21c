package fwfd.com.fwfsdk.manager.callback;

import fwfd.com.fwfsdk.model.db.FWFResult;

import java.util.HashMap;

public interface FWFFeaturesCallback {
    void onFwfResponse(HashMap<String, FWFResult> results);

    /**
     * The single GUEST_ACCESS result, given when no auth token is present. Callers that only take
     * the map leave it unanswered.
     */
    default void onFwfResponse(FWFResult result) {
    }
}
