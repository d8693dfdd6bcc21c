package com.threatmetrix.TrustDefender;

/**
 * The SDK's entry point. init keeps the configuration the profiles are made with; a configuration
 * without a context or an organisation id is refused.
 */
public class TrustDefender {
    private static TrustDefender instance;

    private Config config;

    public static synchronized TrustDefender getInstance() {
        if (instance == null) {
            instance = new TrustDefender();
        }
        return instance;
    }

    public synchronized void init(Config config) {
        if (config.getContext() == null || config.getOrgId() == null || config.getOrgId().isEmpty()) {
            throw new IllegalArgumentException("TrustDefender needs a context and an org id");
        }
        this.config = config;
    }

    public synchronized boolean isInitialized() {
        return config != null;
    }
}
