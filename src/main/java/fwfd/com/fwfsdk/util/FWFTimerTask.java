/*
 * Runs a periodic job that refreshes feature variations every fifteen minutes on a java.util.Timer
 * background thread. One shared instance holds the timer, an active flag that lets scheduled runs
 * skip their work without cancelling, and the time of the last run that did work. restartTimer
 * uses that time to decide whether to start a fresh schedule that fires at once.
 */
package fwfd.com.fwfsdk.util;

import android.content.Context;
import android.os.SystemClock;

import fwfd.com.fwfsdk.manager.FWFFeatureManager;
import fwfd.com.fwfsdk.model.db.FWFDbHelper;
import fwfd.com.fwfsdk.model.db.FWFFeature;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * FWFTimerTask class is responsible for querying & updating features every 15 min
 */
public class FWFTimerTask {

    public static final int TIMER_INTERVAL = 15 * 60 * 1000;

    private static FWFTimerTask _instance;

    private Timer timer = new Timer();

    private long startTime = 0;

    private Context context;

    private boolean isActive = true;

    private FWFTimerTask(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance of FWFTimerTask, creating it if needed
     */
    public synchronized static FWFTimerTask getInstance(Context context) {
        // Only the first caller's context is kept; later calls return the same instance whatever
        // context they pass.
        if (_instance == null) {
            _instance = new FWFTimerTask(context);
        }

        return _instance;
    }

    public long getStartTime() {
        return startTime;
    }

    private int getElapsedTime() {
        long stopTime = SystemClock.elapsedRealtime();
        return Math.round(stopTime - startTime);
    }

    public void restartTimer() {
        // Example: last active run at 0 and now at 20 minutes gives 1,200,000 ms, which is at
        // least 900,000, so a fresh timer runs at once; at 5 minutes the old schedule stands and
        // fires at 15 minutes. A cancelled Timer cannot take new tasks, hence the new instance.
        if (getElapsedTime() >= TIMER_INTERVAL) {
            timer.cancel();
            timer = new Timer();

            startTimer();
        }
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void startTimer() {
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // While inactive, runs still fire every interval but do nothing and leave
                // startTime unchanged.
                if (isActive) {
                    startTime = SystemClock.elapsedRealtime();
                    updateFeatures();
                }
            }
        }, 0, TIMER_INTERVAL);
    }

    public void stopTimer() {
        timer.cancel();
    }

    /**
     * Sends variation request based on each feature in database
     */
    private void updateFeatures() {
        ArrayList<FWFFeature> fwfFeatures = FWFDbHelper.getInstance(context).getSubscribedFeatures();

        for (int index = 0; index < fwfFeatures.size(); index++) {
            FWFFeature nextFWFFeature = fwfFeatures.get(index);

            // Only features that fail isValid are requested again; an empty list just logs.
            if (!nextFWFFeature.isValid()) {
                FWFFeatureManager.getVariationFromApi(context, nextFWFFeature.getKey(), nextFWFFeature.getSubscribe(),
                        nextFWFFeature.getAccessToken(), null, null);
            }
        }

        FWFLogger.logInfo("Update feature variation job running");
    }

}
