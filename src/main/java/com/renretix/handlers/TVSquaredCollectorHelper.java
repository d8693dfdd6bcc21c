/*
 * Builds a TVSquaredCollector for a country code by reading that country's collector and key
 * string resources from the given Context. Six codes are recognised, and any other code gives
 * null. Any exception during lookup or construction is logged at verbose level and also gives
 * null, so callers must handle a null collector.
 */
package com.renretix.handlers;

import android.content.Context;
import android.util.Log;

import com.renretix.R;

public class TVSquaredCollectorHelper {

    public static TVSquaredCollector buildTVSquaredCollector(String countryID, Context context) {
        TVSquaredCollector collector = null;
        try {
            // Switching on a null countryID throws NullPointerException, which the catch below
            // turns into the "no country yet" log and a null result.
            switch (countryID) {
                case "uy":
                    collector = new TVSquaredCollector(context, context.getString
                            (R.string.tv_squared_collector_uy), context.getString(R.string
                            .tv_squared_key_uy));
                    break;
                case "cl":
                    collector = new TVSquaredCollector(context, context.getString
                            (R.string.tv_squared_collector_cl), context.getString(R.string
                            .tv_squared_key_cl));
                    break;
                case "ar":
                    collector = new TVSquaredCollector(context, context.getString
                            (R.string.tv_squared_collector_ar), context.getString(R.string
                            .tv_squared_key_ar));
                    break;
                case "py":
                    collector = new TVSquaredCollector(context, context.getString
                            (R.string.tv_squared_collector_py), context.getString(R.string
                            .tv_squared_key_py));
                    break;
                case "cr":
                    collector = new TVSquaredCollector(context, context.getString
                            (R.string.tv_squared_collector_cr), context.getString(R.string
                            .tv_squared_key_cr));
                    break;
                case "pa":
                    collector = new TVSquaredCollector(context, context.getString
                            (R.string.tv_squared_collector_pa), context.getString(R.string
                            .tv_squared_key_pa));
                    break;
            }
        }
        catch (Exception ex) {
            Log.v("TVSquaredCollector", "no country yet");
        }
        // Null when the code matched no case (for example "br") or when an exception was caught.
        return collector;
    }
}
