package fwfd.com.fwfsdk;

import android.content.Context;

import fwfd.com.fwfsdk.manager.FWFFeatureManager;
import fwfd.com.fwfsdk.manager.callback.FWFFeatureCallback;
import fwfd.com.fwfsdk.manager.callback.FWFFeaturesCallback;
import fwfd.com.fwfsdk.model.db.FWFConfig;
import fwfd.com.fwfsdk.model.db.FWFDbHelper;
import fwfd.com.fwfsdk.model.db.FWFFallback;
import fwfd.com.fwfsdk.model.db.FWFUser;
import fwfd.com.fwfsdk.util.FWFLogger;

import java.util.HashMap;

/**
 * The SDK's entry point: holds the user the flags are evaluated for and hands lookups to
 * FWFFeatureManager with the configured access token.
 */
public class FunWithFlags {
    private static FunWithFlags instance;

    private final FWFUser user = new FWFUser();
    private Context context;

    public static synchronized FunWithFlags getInstance() {
        if (instance == null) {
            instance = new FunWithFlags();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void configureWith(String region, String accessToken, String apiVersion, float connectionTimeout,
                              float featureExpirationTime, FWFLogger.FWFLogLevel logLevel, boolean debugMode) {
        FWFConfig.getInstance().configure(region, accessToken, apiVersion, connectionTimeout, featureExpirationTime, debugMode);
        FWFLogger.setLogLevel(logLevel);
    }

    public FWFUser getUser() {
        return user;
    }

    public FWFConfig getFwfConfig() {
        return FWFConfig.getInstance();
    }

    /**
     * The client id the flags are evaluated for; without one only stored rows can answer.
     */
    public String getAuthToken() {
        return user.getGoogleClientId();
    }

    public void getVariation(String featureKey, FWFFallback fallback, boolean forceRequest, FWFFeatureCallback callback) {
        FWFFeatureManager.getVariation(context, featureKey, fallback, forceRequest, getFwfConfig().getAccessToken(), callback);
    }

    public void getVariations(HashMap<String, FWFFallback> features, boolean forceRequest, FWFFeaturesCallback callback) {
        FWFFeatureManager.getVariations(context, features, forceRequest, getFwfConfig().getAccessToken(), callback);
    }

    /**
     * Drops every stored flag, so the next lookups ask the service again.
     */
    public void eraseData() {
        FWFDbHelper.getInstance(context).deleteTable();
    }
}
