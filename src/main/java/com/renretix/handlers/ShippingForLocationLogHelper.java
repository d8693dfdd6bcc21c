/*
 * Reports the result of a shipping-for-location check as an exception to the reporter from Koin,
 * and also writes it to logcat.
 */
package com.renretix.handlers;

import android.util.Log;

import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.results.ValidateCoordinatesResult;

import org.koin.java.KoinJavaComponent;

public class ShippingForLocationLogHelper {

    private static final String TAG = "ShippingForLocation";

    private static ReportHandlerInterface reportHandlerInterface = KoinJavaComponent.<ReportHandlerInterface>get(ReportHandlerInterface.class);

    /**
     * When a result is present, the message lists the response code, its message (or "not set")
     * and the delivery fields. A null result leaves the message empty, but the report is still
     * sent.
     */
    public static void setServiceLog(Long id, String latlng, ValidateCoordinatesResult result) {
        try {

            String error = "";

            if(result != null) {
                String code = " CODE: [" + result.responseCode + "] \n";
                String errorMsg = " ERROR: [" + (result.msg != null?  result.msg:"not set") + "] \n";
                String successMsg = String.format(" RESPONSE: [Delivers=%s; MinDeliveryAmount=%s; ShippingAmount=%s; DeliveryTimeId=%s; DeliveryZoneId=%s; IsPercentage=%s;]",
                        result.isDeliver(), result.getMinDeliveryAmount(), result.getShippingAmount(), result.getDeliveryTimeId(), result.getDeliveryZoneId(), result.isPercentage());

                error = code + errorMsg + successMsg;
            }

            // The cause names the request path. For example, id 42 and latlng "-34.9,-56.1" give
            // "restaurants/42/shippingInfoForLocation?point=-34.9,-56.1".
            reportHandlerInterface.logExceptionHandler(new Exception(error, new Exception(String.format("restaurants/%s/shippingInfoForLocation?point=%s", id, latlng))));
            Log.v(TAG, error);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
