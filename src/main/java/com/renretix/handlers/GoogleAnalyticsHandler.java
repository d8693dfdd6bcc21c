/*
 * Sends Google Analytics hits for screen views and user actions, choosing a tracker from the
 * session's country code. A lazily created singleton caches one Tracker per TrackerName in its
 * map, while the active tracker and the campaign string live in static fields shared by all calls.
 * initializeGaTracker or trackScreenName must run before anything else to set gaTracker; until
 * then, each event method does nothing because of its null check. Every hit carries campaign
 * parameters parsed from campaignData, which holds the stored SEO tracking value when that is
 * non-empty and otherwise the stored referrer.
 */
package com.renretix.handlers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renretix.R;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.models.Session;
import com.renretix.utils.Preferences;

import java.util.HashMap;

public class GoogleAnalyticsHandler {

    /**
     * Keys into the trackers cache, one per tracking property.
     */
    private enum TrackerName {
        APP_TRACKER_UY,
        APP_TRACKER_AR,
        APP_TRACKER_BR,
        APP_TRACKER_CL,
        APP_TRACKER_PR,
        APP_TRACKER_PA,
        APP_TRACKER_PY,
        GA_DEFAULT_TRACKING
    }

    /**
     * Tracking id used for any country code that has no dedicated resource string.
     */
    private static final String GA_DEFAULT_TRACKING_ID = "UA-00000000-0";
    /**
     * Hit parameter key for the client id. getClientId reads it from a tracker.
     */
    private static final String GA_DEFAULT_TRACKING_PARAM = "&cid";

    private static GoogleAnalyticsHandler instance;
    /**
     * Campaign URL parameters attached to every hit. It is refreshed by initializeGaTracker and
     * again by each trackScreenName call.
     */
    private static String campaignData;
    /**
     * Tracker that every event method sends through. It is null until initializeGaTracker or
     * trackScreenName assigns it.
     */
    private static Tracker gaTracker;

    HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    /**
     * Creates a tracker, with advertising-id collection turned on, only the first time an id is
     * requested. Later calls with the same id return the cached tracker and ignore the trackingId
     * argument.
     */
    private Tracker getGaTracker(GoogleAnalytics analytics, TrackerName id, String trackingId) {
        if (!trackers.containsKey(id)) {
            Tracker tracker = analytics.newTracker(trackingId);
            tracker.enableAdvertisingIdCollection(true);
            trackers.put(id, tracker);
        }

        return trackers.get(id);
    }

    public static GoogleAnalyticsHandler getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsHandler();
        }

        return instance;
    }

    /**
     * Synchronized so that concurrent calls cannot both create and store a tracker for the same
     * key. A country code with no case, including the empty string, falls to the default tracker.
     * A null code makes the string switch throw NullPointerException.
     */
    private synchronized Tracker getTracker(Context context, String countryCode) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        Tracker tracker;

        switch (countryCode) {
            case "uy":
                tracker = getGaTracker(analytics, TrackerName.APP_TRACKER_UY, context.getResources().getString(R.string.ga_id_uy));
                break;
            case "ar":
                tracker = getGaTracker(analytics, TrackerName.APP_TRACKER_AR, context.getResources().getString(R.string.ga_id_ar));
                break;
            case "cl":
                tracker = getGaTracker(analytics, TrackerName.APP_TRACKER_CL, context.getResources().getString(R.string.ga_id_cl));
                break;
            case "pa":
                tracker = getGaTracker(analytics, TrackerName.APP_TRACKER_PA, context.getResources().getString(R.string.ga_id_pa));
                break;
            case "py":
                tracker = getGaTracker(analytics, TrackerName.APP_TRACKER_PY, context.getResources().getString(R.string.ga_id_py));
                break;
            default:
                tracker = getGaTracker(analytics, TrackerName.GA_DEFAULT_TRACKING, GA_DEFAULT_TRACKING_ID);
                break;
        }

        return tracker;
    }

    /**
     * Every event method follows this shape: a fixed category, action and label, plus campaign
     * parameters from campaignData. It is skipped entirely while gaTracker is null.
     */
    public void addProductComment() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("AddItemsToCart").setAction("ButtonPressed").setLabel("AddComments").setCampaignParamsFromUrl(campaignData).build());
        }
    }
    public void cancelCart() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Cart").setAction("ButtonPressed").setLabel("CancelOrderCart")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void cancelProductComment() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("AddItemsToCart").setAction("ButtonPressed").setLabel("CancelComments").setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void endOrder() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Cart").setAction("ButtonPressed").setLabel("EndOrder")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public String getClientId(Context context) {
        // Passing "" always takes the default branch, so the client id comes from the default
        // tracker, which is created on the first call whatever the session country is.
        String clientId = getTracker(context,"").get(GA_DEFAULT_TRACKING_PARAM);

        return clientId;
    }

    public void gpsLocation() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("GetLocation").setAction("ButtonPressed").setLabel("GPSLocation")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    /**
     * Replaces the shared tracker with the one for the session's country. It then picks the
     * campaign source, giving the SEO value precedence over the referrer.
     */
    public void initializeGaTracker(Context context, Session session) {
        gaTracker = getTracker(context, session.returnCountryCode());

        if (!Preferences.getSEOTracking().equals("")) {
            campaignData = Preferences.getSEOTracking();
        } else {
            campaignData = Preferences.getReferrer();
        }
    }

    public void loginEmail() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Login").setAction("ButtonPressed").setLabel("EmailLogin").setCampaignParamsFromUrl(campaignData)
                    .build());
        }
    }

    public void loginFacebook() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("LoginregisterUserInterface").setAction("actionSheet").setLabel("Login")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void loginFromCart() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Cart").setAction("actionSheet").setLabel("LoginFromCart")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void purchase(String shopId, String isGuest) {
        if(gaTracker != null) {
            // The label joins both arguments, so shopId "42" and isGuest "true" give "Shop 42
            // UserStatus: true".
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Purchase").setAction("ServerCallback").setLabel("Shop " + shopId +
                    " UserStatus: " + isGuest).setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void registrationEmail() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Registration").setAction("ButtonPressed").setLabel("EmailRegistration")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void registrationFacebook() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("LoginregisterUserInterface").setAction("actionSheet").setLabel("Registration")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void registrationFromCart() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Cart").setAction("actionSheet").setLabel("RegistrationFromCart")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void reordering() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Reorder").setAction("OrderPressed").setLabel("OneOfMyOrdersPressed")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void restaurantProfile() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("RestaurantProfile").setAction("ViewDidLoad").setLabel("ViewMenu")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void restaurantsResultHide() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("RestaurantResults").setAction("ButtonPressed").setLabel("HideSearchBar")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void restaurantsResultShow() {
        if(gaTracker != null) {
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("RestaurantResults").setAction("ButtonPressed").setLabel("ShowSearchBar")
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    public void searchByAddress(String countryName) {
        if(gaTracker != null) {
            // The label puts the country after a fixed prefix, so "Uruguay" gives "CountryName
            // Uruguay".
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("SearchByMyAddresses").setAction("AddressPressed").setLabel("CountryName " + countryName)
                    .setCampaignParamsFromUrl(campaignData).build());
        }
    }

    /**
     * The only entry point that creates the tracker on demand when none is set. Any exception,
     * including a NullPointerException from a null country code, is printed and swallowed, and the
     * screen view is then skipped instead of crashing the caller.
     */
    public void trackScreenName(Context context, Session session, String screenName) {
        try {
            if(gaTracker == null) {
                gaTracker =getTracker(context, session.returnCountryCode());
            }

            // The screen name is set on the tracker itself, so it also stays attached to later
            // event hits until the next screen is tracked.
            gaTracker.setScreenName(screenName);
            if (!Preferences.getSEOTracking().equals("")) {
                campaignData = Preferences.getSEOTracking();
            } else {
                campaignData = Preferences.getReferrer();
            }

            // The same screen view goes to the GTM handler before the GA hit is sent. If the GTM
            // call throws, the GA hit is not sent.
            GenericEventsGTMHandler.getInstance().screenView(session, screenName);
            gaTracker.send(new HitBuilders.AppViewBuilder().setCampaignParamsFromUrl(campaignData).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGaDefaultTrackingId(){
        return GA_DEFAULT_TRACKING_ID;
    }
}
