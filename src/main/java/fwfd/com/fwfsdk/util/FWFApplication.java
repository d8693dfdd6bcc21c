/*
 * Ties the feature refresh timer to whether the app is in the foreground. onCreate registers this
 * object for activity callbacks and starts the shared timer. A count of started activities pauses
 * the timer when the last one stops and resumes it when the first one starts again, ignoring stops
 * caused by configuration changes. setIsActive and updateFeaturesTimer let callers toggle the
 * timer directly, and like the callbacks they need onCreate to have assigned the timer first.
 */
package fwfd.com.fwfsdk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * FWFApplication is the subclass of android.app.Application class
 */
public class FWFApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static FWFApplication _instance;

    private FWFTimerTask fwfTimerTask;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity is
     * visible.
     */
    private int activityReferences = 0;

    /**
     * Updated only on stop: a rotation stops the activity with this set to true, so the start that
     * follows is not treated as a return from the background.
     */
    private boolean isActivityChangingConfigurations = false;

    /**
     * Returns the shared instance of FWFApplication, creating it if needed
     */
    public static FWFApplication getInstance() {
        if (_instance == null) {
            _instance = new FWFApplication();
        }
        return _instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0-to-1 transition resumes work, and restartTimer then fetches at once only if a
        // full interval has passed since the last active run.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            fwfTimerTask.setActive(true);
            fwfTimerTask.restartTimer();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            fwfTimerTask.setActive(false);
        }
    }

    /**
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        _instance = this;

        // Init and start timer job to get the updated feature variation every 15 mins
        fwfTimerTask = FWFTimerTask.getInstance(getApplicationContext());
        fwfTimerTask.startTimer();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        fwfTimerTask.stopTimer();
    }

    public void setIsActive(boolean isActive) {
        fwfTimerTask.setActive(isActive);
    }

    public void updateFeaturesTimer(boolean isEnable) {
        fwfTimerTask.setActive(isEnable);

        if (isEnable) {
            fwfTimerTask.restartTimer();
        }
    }

}
