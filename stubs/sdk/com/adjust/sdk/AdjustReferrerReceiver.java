// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served by the registry): the receiver of
// the install referrer broadcast.
package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdjustReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            Adjust.setReferrer(referrer, context);
        }
    }
}
