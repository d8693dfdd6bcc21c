/*
 * Asks the server to start password recovery for an email. onPreExecute stores the email from
 * params[0], and setServiceCall passes it to recoverPassword. doInBackground returns callWS's
 * result, or null if it throws. The service name and URL are read from the ServiceInfo annotation
 * on RecoveryPasswordInterface.
 */
package com.renretix.services.usermanager;

import android.app.Activity;

import com.renretix.models.results.RecoveryPasswordResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class RecoveryPasswordTask extends RenreTixClient<RecoveryPasswordResult>{

	private String email = null;

	public RecoveryPasswordTask(Activity activity) {
		super(activity, RecoveryPasswordResult.class);
	}

	@Override
	protected String getServiceName() {
		return RecoveryPasswordInterface.class.getAnnotation(ServiceInfo.class).name();
	}

	@Override
	protected String getServiceUrl() {
		return RecoveryPasswordInterface.class.getAnnotation(ServiceInfo.class).url();
	}

	@Override
	protected void onPreExecute(Object[] params) {
		// params[0] must be a String. A non-String throws ClassCastException, and an empty array
		// throws ArrayIndexOutOfBoundsException.
		email = (String) params[0];
	}

	@Override
	protected void setServiceCall(){
		serviceCall = retrofit.create(RecoveryPasswordInterface.class).recoverPassword(email);
	}

	@Override
	protected RecoveryPasswordResult doInBackground(Object... params) {
		try {
			// Any exception is printed and turned into null, so callers must treat null as
			// failure.
			return super.callWS(params);
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public RecoveryPasswordTask(Activity activity, JSONClient.DialogType dialogType) {
		super(activity, dialogType, RecoveryPasswordResult.class);
	}
}
