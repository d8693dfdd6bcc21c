package com.renretix.services.orderstatus.tracking;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * While started, asks the order tracking screen to reload the rider's position at a fixed
 * interval, through the "broadcast_tracking" broadcast its presenter listens to.
 */
public class ServiceTracking extends Service {

    public static final String ACTION_TRACKING = "broadcast_tracking";
    private static final long TRACKING_INTERVAL_MILLIS = 10000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(ACTION_TRACKING));
            handler.postDelayed(this, TRACKING_INTERVAL_MILLIS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TRACKING_INTERVAL_MILLIS);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
