/*
 * Records an "Application Closed" event with the app's version and build when all of the app's UI
 * is hidden, then flushes Castle's queue. The other callbacks do nothing.
 */
package io.castle.android;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.HashMap;
import java.util.Map;

class CastleComponentCallback implements ComponentCallbacks2 {
    CastleComponentCallback() {
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int i) {
        // The app's UI went to the background
        if (i == TRIM_MEMORY_UI_HIDDEN) {
            HashMap hashMap = new HashMap();
            hashMap.put("version", Castle.getCurrentVersion());
            hashMap.put("build", String.valueOf(Castle.getCurrentBuild()));
            Castle.track("Application Closed", hashMap);
            // Flushing here sends the event now instead of leaving it for a later flush.
            Castle.flush();
        }
    }
}
