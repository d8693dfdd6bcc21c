/*
 * Holds the Castle settings: whether debug logging is on, and the base URLs whose requests get the
 * client id header.
 */
package io.castle.android;

import java.util.ArrayList;
import java.util.List;

public class CastleConfiguration {
    private final boolean debugLoggingEnabled;
    /**
     * Kept as given, not copied.
     */
    private final List<String> baseURLWhiteList;

    public CastleConfiguration(boolean debugLoggingEnabled, List<String> baseURLWhiteList) {
        this.debugLoggingEnabled = debugLoggingEnabled;
        this.baseURLWhiteList = baseURLWhiteList;
    }

    /**
     * The default Castle starts with: no debug logging and an empty whitelist.
     */
    CastleConfiguration() {
        this(false, new ArrayList<String>());
    }

    public boolean debugLoggingEnabled() {
        return debugLoggingEnabled;
    }

    public List<String> baseURLWhiteList() {
        return baseURLWhiteList;
    }
}
