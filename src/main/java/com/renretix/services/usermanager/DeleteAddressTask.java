/*
 * Deletes one address through RenreTixClient. onPreExecute takes the address ID from params[0],
 * and setServiceCall passes it to deleteAddresses. doInBackground returns callWS's result, or null
 * if it throws. The service name and URL are read from the ServiceInfo annotation on
 * DeleteAddressInterface.
 */
package com.renretix.services.usermanager;

import android.app.Activity;

import com.renretix.models.results.DeleteAddressResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class DeleteAddressTask extends RenreTixClient<DeleteAddressResult>{

	/**
	 * Starts as an empty string and holds the ID set in onPreExecute.
	 */
	private String mAddressID = "";

	public DeleteAddressTask(Activity activity) {
		super(activity, DeleteAddressResult.class);
	}


	@Override
	protected String getServiceName() {
		return DeleteAddressInterface.class.getAnnotation(ServiceInfo.class).name();
	}

	@Override
	protected String getServiceUrl() {
		return DeleteAddressInterface.class.getAnnotation(ServiceInfo.class).url();
	}

	@Override
	protected void onPreExecute(Object[] params) {
		// params[0] must be a String, or a ClassCastException is thrown.
		mAddressID = (String) params[0];
	}

	@Override
	protected void setServiceCall() {
		serviceCall = retrofit.create(DeleteAddressInterface.class).deleteAddresses(mAddressID);
	}

	@Override
	protected DeleteAddressResult doInBackground(Object... params) {
		try {
			// Exceptions are printed and mapped to null, so the caller receives null on failure.
			return super.callWS(params);
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	public DeleteAddressTask(Activity activity, JSONClient.DialogType dialogType) {
		super(activity, dialogType, DeleteAddressResult.class);
	}

}
