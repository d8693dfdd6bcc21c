package fwfd.com.fwfsdk.manager;

import android.content.Context;

import fwfd.com.fwfsdk.manager.callback.FWFFeatureCallback;
import fwfd.com.fwfsdk.manager.callback.FWFFeaturesCallback;
import fwfd.com.fwfsdk.model.db.FWFFallback;
import fwfd.com.fwfsdk.model.db.FWFResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Chooses between the stored rows and the flag service for the SDK's lookups. Flags are always
 * requested as subscribed (1), so the timer keeps them fresh.
 */
public final class FWFFeatureManager {
    private static final int SUBSCRIBED = 1;

    private FWFFeatureManager() {
    }

    public static void getVariationFromApi(Context context, String featureKey, int subscribed, String accessToken,
                                           FWFFallback fallback, FWFFeatureCallback callback) {
        FWFDataManager.getInstance().getVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
    }

    /**
     * A forced lookup always asks the service; otherwise the stored row answers while it is valid.
     */
    public static void getVariation(Context context, String featureKey, FWFFallback fallback, boolean forceRequest,
                                    String accessToken, FWFFeatureCallback callback) {
        if (forceRequest) {
            getVariationFromApi(context, featureKey, SUBSCRIBED, accessToken, fallback, callback);
        } else {
            FWFDataManager.getInstance().getVariationFromDB(context, featureKey, SUBSCRIBED, accessToken, false, fallback, callback);
        }
    }

    /**
     * A forced lookup asks the service for every key. Otherwise the stored rows answer first, and
     * only the keys they leave unanswered are asked for, the two parts being delivered together.
     */
    public static void getVariations(final Context context, final HashMap<String, FWFFallback> features,
                                     boolean forceRequest, final String accessToken, final FWFFeaturesCallback callback) {
        final FWFDataManager dataManager = FWFDataManager.getInstance();
        if (forceRequest) {
            dataManager.getVariationsFromApiHashMapInit(context, features, true, SUBSCRIBED, accessToken, callback);
            return;
        }
        dataManager.getVariationsFromDB(context, features, SUBSCRIBED, accessToken, new FWFFeaturesCallback() {
            @Override
            public void onFwfResponse(HashMap<String, FWFResult> fromDb) {
                final HashMap<String, FWFResult> results = new HashMap<>(fromDb);
                HashMap<String, FWFFallback> missing = new HashMap<>();
                for (Map.Entry<String, FWFFallback> entry : features.entrySet()) {
                    if (!results.containsKey(entry.getKey())) {
                        missing.put(entry.getKey(), entry.getValue());
                    }
                }
                if (missing.isEmpty()) {
                    callback.onFwfResponse(results);
                    return;
                }
                dataManager.getVariationsFromApiHashMapInit(context, missing, true, SUBSCRIBED, accessToken,
                        new FWFFeaturesCallback() {
                            @Override
                            public void onFwfResponse(HashMap<String, FWFResult> fromApi) {
                                results.putAll(fromApi);
                                callback.onFwfResponse(results);
                            }

                            @Override
                            public void onFwfResponse(FWFResult result) {
                                callback.onFwfResponse(result);
                            }
                        });
            }

            @Override
            public void onFwfResponse(FWFResult result) {
                callback.onFwfResponse(result);
            }
        });
    }
}
