/*
 * Gson target for suggested searches; partnerId is a String here, and suggestions stays null when
 * the payload omits it.
 */
package com.renretix.silentpush;

import java.util.List;

public class SilentPushSuggestionSearch {
    public String partnerId;
    public List<String> suggestions;

    public String getPartnerId() {
        return partnerId;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }
}
