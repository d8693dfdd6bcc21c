/*
 * Sends the review screen's load event to tracking through one shared instance.
 */
package com.renretix.reviewtracking;

import android.content.Context;
import android.util.ArrayMap;

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.tracking.core.Events;

import java.util.Map;

public class ReviewGTMHandler extends BaseGTMHandler {

    private static ReviewGTMHandler instance = null;

    private ReviewGTMHandler() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ReviewGTMHandler getInstance() {
        if (instance == null) {
            instance = new ReviewGTMHandler();
        }
        return instance;
    }

    public void reviewLoaded(Context context, String vendorId) {
        // Any exception while building or pushing the event goes to logException under the same
        // event, so it does not reach the caller.
        try {
            Map<String, Object> reviewLoaded = new ArrayMap<>();
            reviewLoaded.put("shopId", vendorId);
            pushData(reviewLoaded, Events.REVIEW_LOADED);
        } catch (Exception e) {
            logException(e, Events.REVIEW_LOADED);
        }
    }
}
