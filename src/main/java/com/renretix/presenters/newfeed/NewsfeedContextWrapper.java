/*
 * Gives the newsfeed presenter access to the Android Context and builds Intents that relaunch the
 * splash screen with a deep link. It also forwards click and load tracking to a NewsfeedGTMHandler
 * owned by this wrapper, adding the deep link flag to each event.
 */
package com.renretix.presenters.newfeed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renretix.access.splash.SplashActivity;
import com.renretix.handlers.gtmtracking.newsfeed.NewsfeedGTMHandler;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.tracking.NewsfeedDataTracking;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsfeedContextWrapper {

    private Context context;
    private NewsfeedGTMHandler gtmHandler;

    @Inject
    public NewsfeedContextWrapper(Context context) {
        this.context = context;
        gtmHandler = new NewsfeedGTMHandler();
    }

    public Context getContext() {
        return context;
    }

    /**
     * If parsing the data or adding the extra throws, the error is only printed and the Intent is
     * still returned. In that case it may lack the data or the silent push extra.
     */
    public Intent getStartActivityIntent(String data) {
        Intent intentLaunched;
        intentLaunched = new Intent(context, SplashActivity.class);
        try {
            intentLaunched.setData(Uri.parse(data));
            intentLaunched.putExtra("appboy_silent_push", true);
        } catch (Exception e){
            e.printStackTrace();
        }
        return intentLaunched;
    }

    public void sendTrackEventClick(NewsfeedDataTracking newsfeedDataTracking, boolean isFromDeeplink) {
        gtmHandler.sendNewsfeedItemClicked(context, newsfeedDataTracking, isFromDeeplink);
    }

    public void sendTrackEventLoaded(Boolean newsfeedUnread, ArrayList<NewsfeedListCard> list, boolean isFromDeeplink) {
        gtmHandler.sendNewsfeedLoaded(context, newsfeedUnread, list, isFromDeeplink);
    }
}
