/*
 * Fetches the user's stamps through RenreTixClient. onPreExecute turns latitude, longitude and
 * country ID into the point and countryId values. setServiceCall passes these, with max fixed at
 * "all", to getStamps, and doInBackground maps any exception to null.
 */
package com.renretix.services.usermanager;

import android.app.Activity;

import com.renretix.models.results.UserStampsResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class UserStampsTask extends RenreTixClient<UserStampsResult> {

	private String latitude = null;
	private String longitude = null;
	private Long countryId = null;
	private final String max = "all";
	private String point = null;

	public UserStampsTask(Activity activity) {
		super(activity,UserStampsResult.class);
		// Both constructors set gsonBuilderVersion to 1.1, so the value is the same whichever one
		// is used.
		gsonBuilderVersion = 1.1;
	}

	@Override
	protected String getServiceName() {
		return UserStampsInterface.class.getAnnotation(ServiceInfo.class).name();
	}

	@Override
	protected String getServiceUrl() {
		return UserStampsInterface.class.getAnnotation(ServiceInfo.class).url();
	}

	@Override
	protected void onPreExecute(Object[] params) {
		latitude = (String) params[0] ;
		longitude = (String) params[1] ;
		// params[2] must be a Long or null, and the first two entries must be Strings or null.
		countryId = (Long) params[2] ;

		// point is built only when both coordinates are non-null and non-empty. For example,
		// "40.4" and "-3.7" give "40.4,-3.7"; otherwise point keeps its null initial value.
		if(latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
			point = latitude + "," + longitude;
		}
	}

	@Override
	protected void setServiceCall(){
		// Reads point and countryId from onPreExecute, so it must run after it.
		serviceCall = retrofit.create(UserStampsInterface.class).getStamps(point,countryId,max);
	}

	@Override
	protected UserStampsResult doInBackground(Object... params) {

		UserStampsResult result;

		try {
			// Any exception is printed and gives null, the same as a null result from callWS.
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

	public UserStampsTask(Activity activity, JSONClient.DialogType dialogType) {
		super(activity, dialogType, UserStampsResult.class);
		gsonBuilderVersion = 1.1;
	}
}
