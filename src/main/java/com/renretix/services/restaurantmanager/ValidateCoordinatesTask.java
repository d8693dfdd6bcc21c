/*
 * Checks shipping for a restaurant at given coordinates through RenreTixClient. onPreExecute
 * stores the restaurant id and builds a "lat,long" point. setServiceCall passes both to
 * getDeprecatedShippingCost on ShippingInfoForLocationService, whose ServiceInfo supplies the name
 * and URL. doInBackground runs the call and logs the outcome.
 */
package com.renretix.services.restaurantmanager;

import android.app.Activity;

import com.renretix.handlers.ShippingForLocationLogHelper;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class ValidateCoordinatesTask extends RenreTixClient<ValidateCoordinatesResult> {

    private Long mRestaurantId = 0L;
    /**
     * Stays null unless a non-empty latitude is given, in which case setServiceCall passes null
     * for it.
     */
    private String point = null;

    public ValidateCoordinatesTask(Activity activity) {
        super(activity, ValidateCoordinatesResult.class);
    }

    public ValidateCoordinatesTask(Activity activity, JSONClient.DialogType dialogType) {
        super(activity, dialogType, ValidateCoordinatesResult.class);
    }

    @Override
    protected String getServiceName() {
        return ShippingInfoForLocationService.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return ShippingInfoForLocationService.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        // This cast sits outside the try, so a missing or non-Long id throws to the caller, while
        // problems with the coordinates are only printed.
        this.mRestaurantId = (Long) params[0];
        try {
            String latitude = (String) params[1];
            String longitude = (String) params[2];
            if (latitude != null && !latitude.equals("")) {
                // For example, latitude "10.5" and longitude "20.25" give "10.5,20.25".
                this.point = latitude + "," + longitude;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setServiceCall() {
        this.serviceCall = retrofit.create(ShippingInfoForLocationService.class).getDeprecatedShippingCost(mRestaurantId, point);
    }

    @Override
    protected ValidateCoordinatesResult doInBackground(Object... params) {
        try {
            ValidateCoordinatesResult result = super.callWS(params);
            // The log is written only when callWS returns normally. An exception from either step
            // is printed, and null is returned.
            ShippingForLocationLogHelper.setServiceLog(mRestaurantId, point, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
