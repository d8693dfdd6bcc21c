// Stand-in for the Qualtrics Android SDK (com.qualtrics:digital, not served by the registry): the members the app calls.
// No survey service is reached: initialization is kept in memory and targeting never passes.
package com.qualtrics.digital;

import android.content.Context;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();
    private String brandId;
    private String zoneId;
    private String interceptId;

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initialize(String brandId, String zoneId, String interceptId, Context context) {
        initialize(brandId, zoneId, interceptId, context, null);
    }

    public void initialize(String brandId, String zoneId, String interceptId, Context context,
                           IQualtricsInitializationCallback callback) {
        this.brandId = brandId;
        this.zoneId = zoneId;
        this.interceptId = interceptId;
        if (callback != null) {
            callback.run(new InitializationResult(true, "initialized"));
        }
    }

    public Properties getProperties() {
        return properties;
    }

    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        String message = interceptId == null ? "Qualtrics is not initialized" : "No survey for intercept " + interceptId;
        callback.run(new TargetingResult(false, null, new Exception(message)));
    }

    public boolean display(Context context) {
        return false;
    }
}
