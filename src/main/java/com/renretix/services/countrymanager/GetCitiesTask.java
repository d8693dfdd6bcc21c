/*
 * Fetches the cities of one country through a Retrofit service and returns them sorted by name.
 * The country id arrives as the first task parameter: onPreExecute stores it, setServiceCall
 * builds the call with it, and doInBackground runs that call through callWS before sorting.
 */
package com.renretix.services.countrymanager;

import android.app.Activity;

import com.renretix.models.models.location.City;
import com.renretix.models.results.GetCitiesResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

import java.util.Collections;
import java.util.Comparator;

public class GetCitiesTask extends RenreTixClient<GetCitiesResult> {

    /**
     * Stays 0 until onPreExecute runs, so a call built before then asks for country 0.
     */
    private Long countryId;

    public GetCitiesTask(Activity activity, JSONClient.DialogType dialogType) {
        super(activity, dialogType, GetCitiesResult.class);
        countryId = 0L;
    }

    public GetCitiesTask(Activity activity) {
        super(activity, GetCitiesResult.class);
        countryId = 0L;
    }

    protected String getServiceName() {
        return GetCitiesInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    protected String getServiceUrl() {
        return GetCitiesInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    protected void onPreExecute(Object[] params) {
        // params[0] must be a Long, or the cast throws.
        countryId = (Long) params[0];
    }

    @Override
    protected void setServiceCall() {
        serviceCall = retrofit.create(GetCitiesInterface.class).getCities(countryId);
    }

    protected GetCitiesResult doInBackground(Object... params) {
        GetCitiesResult response = null;
        try {
            response = super.callWS(params);
            // Sorting ignores case, so "alpha" comes before "Beta". A null response, null list or
            // null name throws here and ends in the catch, which returns null.
            Collections.sort(response.getCities(), new Comparator<City>() {
                public int compare(City o1, City t1) {
                    return o1.getName().compareToIgnoreCase(t1.getName());
                }
            });
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
