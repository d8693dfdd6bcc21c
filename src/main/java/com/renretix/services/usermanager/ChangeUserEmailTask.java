/*
 * Changes the user's email through RenreTixClient. onPreExecute stores the new email and the
 * password from the params, and setServiceCall builds the Retrofit call from them. doInBackground
 * runs callWS and turns any exception into a null result. The service name and URL are read from
 * the ServiceInfo annotation on ChangeUserEmailInterface.
 */
package com.renretix.services.usermanager;

import android.app.Activity;

import com.renretix.models.results.ChangeUserEmailResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class ChangeUserEmailTask extends RenreTixClient<ChangeUserEmailResult>{

    private String userNewEmail;
    private String userPassword;

    public ChangeUserEmailTask(Activity activity) {
        super(activity, ChangeUserEmailResult.class);
    }

    @Override
    protected String getServiceName() {
        return ChangeUserEmailInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return ChangeUserEmailInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        // params must hold the new email at index 0 and the password at index 1, both Strings.
        // Another type throws ClassCastException, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        userNewEmail = (String) params[0];
        userPassword = (String) params[1];
    }

    @Override
    protected void setServiceCall(){
        // Reads the fields set in onPreExecute, so it needs that method to have run first or it
        // sends nulls.
        serviceCall = retrofit.create(ChangeUserEmailInterface.class).postChangeEmail(userNewEmail,userPassword);
    }

    public ChangeUserEmailTask(Activity activity, JSONClient.DialogType dialogType) {
        super(activity, dialogType, ChangeUserEmailResult.class);
    }

    @Override
    protected ChangeUserEmailResult doInBackground(Object... params) {

        ChangeUserEmailResult result;

        try {
            // Any exception from callWS is printed and gives null, the same value callers get when
            // callWS itself returns null.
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
