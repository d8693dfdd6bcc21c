/*
 * Loads one product through the overrides of the RenreTixClient base class. Service name and url
 * come from the ServiceInfo annotation on PizzaPizzaInterface. onPreExecute keeps the product id,
 * setServiceCall builds the Retrofit call from it, and doInBackground runs callWS.
 */
package com.renretix.services.pizzapizzamanager;

import android.app.Activity;

import com.renretix.models.results.PizzaPizzaProductResult;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

/**
 * Loads one pizza product (params: product id).
 */
public class PizzaPizzaProductTask extends RenreTixClient<PizzaPizzaProductResult> {

    /**
     * Stays 0 until onPreExecute stores the caller's id, so setServiceCall must run after it.
     */
    private Long productId = 0L;

    public PizzaPizzaProductTask(Activity activity) {
        super(activity, PizzaPizzaProductResult.class);
    }

    @Override
    protected String getServiceName() {
        return PizzaPizzaInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return PizzaPizzaInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        // params[0] must be a Long. An Integer such as 5 throws ClassCastException here, and empty
        // params throw ArrayIndexOutOfBoundsException.
        productId = (Long) params[0];
    }

    @Override
    protected void setServiceCall() {
        serviceCall = retrofit.create(PizzaPizzaInterface.class).getProductCall(productId);
    }

    @Override
    protected PizzaPizzaProductResult doInBackground(Object... params) {
        // Any exception from callWS is printed and becomes a null result, so null means the load
        // failed.
        try {
            return super.callWS(params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
