/*
 * Holds the SDK's settings in one process-wide instance. configure fills every field at once, and
 * FWFAPIClient later reads the base URL and timeout back to build its HTTP client.
 */
package fwfd.com.fwfsdk.model.db;

import java.util.Locale;

/**
 * The SDK's settings, given once through FunWithFlags.configureWith.
 */
public class FWFConfig {
    /**
     * Filled with the region as the host prefix and the API version as the path segment, in that
     * order.
     */
    private static final String BASE_URL = "https://%s.fwf.example/%s/";

    private static FWFConfig instance;

    /**
     * Null until configure runs, so a lookup made before configuration fails when FWFAPIClient
     * parses it.
     */
    private String baseUrl;
    private String accessToken;
    private String apiVersion;
    /**
     * In seconds: FWFAPIClient multiplies it by 1000, so 2.5 gives 2500 ms connect and read
     * timeouts.
     */
    private float connectionTimeout;
    private float featureExpirationTime;
    private boolean debugMode;

    public static synchronized FWFConfig getInstance() {
        if (instance == null) {
            instance = new FWFConfig();
        }
        return instance;
    }

    public void configure(String region, String accessToken, String apiVersion, float connectionTimeout,
                          float featureExpirationTime, boolean debugMode) {
        // Locale.US keeps the formatted URL the same whatever the device's language.
        this.baseUrl = String.format(Locale.US, BASE_URL, region, apiVersion);
        this.accessToken = accessToken;
        this.apiVersion = apiVersion;
        this.connectionTimeout = connectionTimeout;
        this.featureExpirationTime = featureExpirationTime;
        this.debugMode = debugMode;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public float getConnectionTimeout() {
        return connectionTimeout;
    }

    public float getFeatureExpirationTime() {
        return featureExpirationTime;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
