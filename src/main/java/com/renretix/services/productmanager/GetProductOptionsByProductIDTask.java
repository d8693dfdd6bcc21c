/*
 * Runs the product options request through the RenreTixClient base class. onPreExecute stores the
 * product and restaurant ids, setServiceCall builds the Retrofit call from them with max set to
 * "all", and doInBackground executes it through callWS. The service name and base URL come from
 * the ServiceInfo annotation on GetProductOptionsByProductIDInterface.
 */
package com.renretix.services.productmanager;

import android.app.Activity;

import com.renretix.models.results.GetProductOptionsByProductIDResult;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class GetProductOptionsByProductIDTask extends RenreTixClient<GetProductOptionsByProductIDResult> {

    /**
     * Both ids stay 0L until onPreExecute runs, so a call built before then would send 0 for each.
     */
    private Long mProductId = 0L;
    private Long mRestaurantId = 0L;
    private static final String ALL = "all";


    public GetProductOptionsByProductIDTask(Activity activity) {

        super(activity, GetProductOptionsByProductIDResult.class);
    }

    @Override
    protected String getServiceName() {

        return GetProductOptionsByProductIDInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {

        return GetProductOptionsByProductIDInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {

        // Expects at least two arguments, both Long, with the product id first and the restaurant
        // id second; anything else throws here.
        Long productId = (Long) params[0];
        Long restaurantId = (Long) params[1];

        this.mProductId = productId;
        this.mRestaurantId = restaurantId;
    }

    @Override
    protected void setServiceCall() {

        this.serviceCall = (this.retrofit.create(GetProductOptionsByProductIDInterface.class)).getOptions(this.mProductId, this.mRestaurantId, ALL);
    }

    @Override
    protected GetProductOptionsByProductIDResult doInBackground(Object... params) {

        // Any failure from callWS is printed and turned into a null result, so callers must treat
        // null as an error.
        try {
            GetProductOptionsByProductIDResult mProductResult = super.callWS(params);
            return mProductResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
