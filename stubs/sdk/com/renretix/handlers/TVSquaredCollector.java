// Stand-in for the TVSquared analytics SDK's collector (kept under the package the app imports it
// from; the SDK is not served by the registry): built per country with its collector id and key,
// track() records an app visit. Without the SDK nothing is sent.
package com.renretix.handlers;

import android.content.Context;

public class TVSquaredCollector {
    public TVSquaredCollector(Context context, String collectorId, String key) {
    }

    public void track() {
    }
}
