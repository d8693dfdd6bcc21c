/*
 * Tracks screen views when a screen starts: onStart sends a page-load event through the GTM
 * handler and a screen-name hit through the analytics handler, both with the injected context and
 * session. Tracking is skipped when the stored country code is "No" or the class name is in the
 * ignore list. Any exception from the check or the handlers is caught and printed, so it never
 * reaches the calling screen.
 */
package com.renretix.presenters.base;

import android.content.Context;

import com.google.android.gms.common.util.ArrayUtils;
import com.renretix.baseui.deprecated.interfaces.ContextWrapperI;
import com.renretix.handlers.GoogleAnalyticsHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.models.Session;
import com.renretix.utils.Preferences;

import javax.inject.Inject;

public class BaseContextWrapper implements ContextWrapperI {

    /**
     * Screens whose starts are not tracked here, matched by exact string equality against the
     * class name passed to onStart.
     */
    private static final String[] ignoreTrackingClasses = {
            "RestaurantDetailActivity",
            "SearchActivity"
    };

    private Context context;
    private Session session;

    @Inject
    public BaseContextWrapper(Context context, Session session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean isAppboyEnabled() {
        return Preferences.getUsesAppboy();
    }

    @Override
    public void onStart(String className) {
        try {
            if (!Preferences.getCountryCode().equals("No") && !ArrayUtils.contains(ignoreTrackingClasses, className)) {
                GenericEventsGTMHandler.getInstance().pageLoadEvent(session, className, context);
                GoogleAnalyticsHandler.getInstance().trackScreenName(context, session, className);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
