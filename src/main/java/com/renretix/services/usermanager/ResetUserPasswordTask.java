/*
 * Resets the user's password with a new password and a hash through RenreTixClient. onPreExecute
 * stores both from the params, and setServiceCall passes them to resetPassword. doInBackground
 * runs callWS and turns any exception into null. The service name and URL are read from the
 * ServiceInfo annotation on ResetUserPasswordInterface.
 */
package com.renretix.services.usermanager;

import android.app.Activity;

import com.renretix.models.results.ResetUserPasswordResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class ResetUserPasswordTask extends RenreTixClient<ResetUserPasswordResult>{

    private String newPassword = null;
    private String hash = null;

    public ResetUserPasswordTask(Activity activity) {
        super(activity, ResetUserPasswordResult.class);
    }

    @Override
    protected String getServiceName() {
        return ResetUserPasswordInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return ResetUserPasswordInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        // The new password is at index 0 and the hash at index 1. Both are Strings, so swapping
        // them is not caught here.
        newPassword = (String) params[0];
        hash = (String) params[1];
    }

    @Override
    protected void setServiceCall(){
        // Sends the new password before the hash. onPreExecute must have run first, or both values
        // are still null.
        serviceCall = retrofit.create(ResetUserPasswordInterface.class).resetPassword(newPassword,hash);
    }

    @Override
    protected ResetUserPasswordResult doInBackground(Object... params) {

        ResetUserPasswordResult result;

        try {
            // An exception is printed and gives null, the same as a null from callWS.
            result = super.callWS(params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (result != null)
        {
            return result;
        }

        return null;
    }

    public ResetUserPasswordTask(Activity activity, JSONClient.DialogType dialogType) {
        super(activity, dialogType, ResetUserPasswordResult.class);
    }
}
