/*
 * Holds an injected Android Context and passes it, along with a vendor id, to the ReviewGTMHandler
 * singleton when a review is loaded.
 */
package com.renretix.reviewtracking;

import android.content.Context;

import javax.inject.Inject;

public class ReviewContextWrapper {
    private Context context;

    @Inject
    public ReviewContextWrapper(Context context) {
        this.context = context;
    }

    public void trackReviewLoaded(String vendorId) {
        ReviewGTMHandler.getInstance().reviewLoaded(context, vendorId);
    }

}
