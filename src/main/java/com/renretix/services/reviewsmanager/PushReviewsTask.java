/*
 * Loads the order to review through the overrides of the RenreTixClient base class. Service name
 * and url come from the ServiceInfo annotation on PushReviewInterface. onPreExecute keeps the user
 * id, setServiceCall builds getReviewByUser with it, and doInBackground runs callWS.
 */
package com.renretix.services.reviewsmanager;

import android.app.Activity;

import com.renretix.models.results.PushReviewsResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

/**
 * Loads the order a user is asked to review (params: user id).
 */
public class PushReviewsTask extends RenreTixClient<PushReviewsResult> {

    /**
     * Null until onPreExecute sets it. A null value means Retrofit sends no userId parameter, so
     * setServiceCall must come after onPreExecute.
     */
    private String userId;

    public PushReviewsTask(Activity activity, JSONClient.DialogType dialogType) {
        super(activity, dialogType, PushReviewsResult.class);
    }

    @Override
    protected String getServiceName() {
        return PushReviewInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return PushReviewInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        // params[0] must be a String or null, or the cast throws ClassCastException. Empty params
        // throw ArrayIndexOutOfBoundsException.
        userId = (String) params[0];
    }

    @Override
    protected void setServiceCall() {
        serviceCall = retrofit.create(PushReviewInterface.class).getReviewByUser(userId);
    }

    @Override
    protected PushReviewsResult doInBackground(Object... params) {
        // Any exception from callWS is printed and turned into a null result, which callers must
        // read as failure.
        try {
            return super.callWS(params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
