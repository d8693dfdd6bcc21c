// Stand-in for Google Analytics for Android (not served by the registry): the receiver of the
// install referrer broadcast, which keeps the campaign for the trackers made afterwards.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            GoogleAnalytics.getInstance(context).setCampaign(referrer);
        }
    }
}
