/*
 * Changes the user's password through RenreTixClient. onPreExecute stores the new and old
 * passwords from the params, and setServiceCall builds the Retrofit call from them. doInBackground
 * runs callWS and turns any exception into a null result. The service name and URL are read from
 * the ServiceInfo annotation on ChangeUserPasswordInterface.
 */
package com.renretix.services.usermanager;

import android.app.Activity;

import com.renretix.models.results.ChangeUserPasswordResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class ChangeUserPasswordTask extends RenreTixClient<ChangeUserPasswordResult>{

    private String newPassword;
    private String oldPassword;

    public ChangeUserPasswordTask(Activity activity) {
        super(activity, ChangeUserPasswordResult.class);
    }

    @Override
    protected String getServiceName() {
        return ChangeUserPasswordInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return ChangeUserPasswordInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        // The new password is at index 0 and the old one at index 1. Both are Strings, so passing
        // them in the wrong order goes unnoticed; a non-String throws ClassCastException.
        newPassword = (String) params[0];
        oldPassword = (String) params[1];
    }

    @Override
    protected void setServiceCall(){
        // Passes the new password first, matching the order in which onPreExecute stored them. It
        // needs onPreExecute to have run first.
        serviceCall = retrofit.create(ChangeUserPasswordInterface.class).postChangePassword(newPassword,oldPassword);
    }

    public ChangeUserPasswordTask(Activity activity, JSONClient.DialogType dialogType) {
        super(activity, dialogType, ChangeUserPasswordResult.class);
    }

    @Override
    protected ChangeUserPasswordResult doInBackground(Object... params) {

        ChangeUserPasswordResult result;

        try {
            // An exception from callWS is printed and gives null, so callers cannot tell a failed
            // call from a null result.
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
}
