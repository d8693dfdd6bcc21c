/*
 * Sends the online help closed event with the origin it is given, through one lazily created
 * shared handler. Any exception while building or pushing the map goes to logException with the
 * same event rather than to the caller. A null origin is put into the map as is.
 */
package com.renretix.handlers.gtmtracking.onlinehelp;

import android.content.Context;
import android.util.ArrayMap;

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.tracking.core.Events;

import java.util.Map;

public class OnlineHelpGTMHandler extends BaseGTMHandler {

    private static OnlineHelpGTMHandler instance = null;

    private OnlineHelpGTMHandler() {
    }

    public static OnlineHelpGTMHandler getInstance() {
        if (instance == null) {
            instance = new OnlineHelpGTMHandler();
        }
        return instance;
    }

    public void sendEventOnlineHelpClose(Context context, String origin) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("origin", origin);
            pushData(dataMap, Events.ONLINE_HELP_CLOSED);
        } catch (Exception e) {
            logException(e, Events.ONLINE_HELP_CLOSED);
        }
    }
}
