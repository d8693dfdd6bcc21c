/*
 * A thin instance wrapper over the static Preferences store that reads the user hash and saves the
 * API token.
 */
package com.renretix.services.usermanager;

import com.renretix.utils.Preferences;

public class UserSessionManager {

    public String getUserHash() {
        return Preferences.getUserHash();
    }
    
    public void saveAPIToken(String apiToken) {
        Preferences.setApiToken(apiToken);
    }
}
