/*
 * Returns the logistics URL configured for the code uy, ar or cl, and null for any other code. A
 * null code throws when the switch evaluates it.
 */
package com.renretix.utils;

public class LogisticsUtil {
    public static String getLogisticURL(String str) {
        switch (str) {
            case "uy":
                return UrlProviderUtils.getUrls().getUy().getLogistic();
            case "ar":
                return UrlProviderUtils.getUrls().getAr().getLogistic();
            case "cl":
                return UrlProviderUtils.getUrls().getCl().getLogistic();
            default:
                return null;
        }
    }
}
