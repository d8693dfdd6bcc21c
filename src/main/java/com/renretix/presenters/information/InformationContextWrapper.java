/*
 * Wraps an Android Context for the information screen so a presenter can decide whether to track
 * it. It then sends one page-load event and one screen view, both named with this class's simple
 * name.
 */
package com.renretix.presenters.information;

import android.content.Context;

import com.renretix.handlers.GoogleAnalyticsHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.models.Session;
import com.renretix.utils.Preferences;

import javax.inject.Inject;

public class InformationContextWrapper {

    private Context context;

    @Inject
    public InformationContextWrapper(Context context) {
        this.context = context;
    }

    public boolean shouldTrackingPage(){
        // Tracking is off only when the stored country code is exactly "No"; any other string
        // turns it on.
        return !Preferences.getCountryCode().equals("No");
    }

    public void trackPageLoad(Session session) {
        GenericEventsGTMHandler.getInstance().pageLoadEvent(session, InformationContextWrapper.class.getSimpleName(), context);
        GoogleAnalyticsHandler.getInstance().trackScreenName(context, session, InformationContextWrapper.class.getSimpleName());
    }
}
