/*
 * Builds key/value maps describing app launches, installs, A/B feature flags, modals, the order
 * footer, screen views and online help, and hands each map with an Events constant to the
 * inherited pushData. Most public methods wrap their work in try/catch and pass any exception to
 * logException with the same event, so tracking failures stay inside the handler.
 * sendDeeplinkTracking, fwfABServerEvent and sendOnlineHelpClosed have no such guard. Callers
 * reach the handler through a lazily created singleton. pageLoadEvent reads and may write the
 * session's starting screen, so the first non-splash page it sees becomes the landing page
 * reported by later calls.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.adjust.sdk.AdjustAttribution;
import com.renretix.handlers.gtmtracking.onlinehelp.OnlineHelpGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingEnum;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.tracking.TrackingResult;
import com.renretix.models.utils.StringUtils;
import com.renretix.routing.businesslogic.legacy.entities.GTMTracking;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Events;
import com.renretix.utils.Preferences;
import com.renretix.utils.StringFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class GenericEventsGTMHandler extends BaseGTMHandler {
    private static final String CLICK_LOCATION_BUTTON = "button";
    private static final String ACTION_CLOSE = "close";
    private static final String ACTION_CONTINUE = "continue";
    private static final String ORIGIN_ONLINE_HELP = "sidemenu";
    private static GenericEventsGTMHandler instance;

    private GenericEventsGTMHandler() {
        // Instance not required
    }

    /**
     * Creates the single instance on first call and returns that same object on every later call;
     * there is no locking around the check.
     */
    public static GenericEventsGTMHandler getInstance() {
        if (instance == null) {
            instance = new GenericEventsGTMHandler();
        }

        return instance;
    }

    /**
     * Campaign fields come from the stored GTM tracking object first and fall back to the stored
     * TrackingResult; when both are null the map holds at most the deeplink and is still pushed as
     * APP_OPENED.
     */
    public void appLaunch(String deeplink) {
        try {
            TrackingResult trackingObject = Preferences.getTrackingObject();
            GTMTracking gtmTrackingObject = Preferences.getGtmTrackingObject();

            // An empty shop country is sent when no country is stored in preferences.
            String shopCountry = (Preferences.getCountry() != null) ? Preferences.getCountry().getName() : "";

            if (deeplink == null) {
                deeplink = "";
            }
            Map<String, Object> dataMap = new HashMap<>();
            // A non-empty deeplink is recorded here and also sent as a separate DEEPLINK event,
            // which goes out before APP_OPENED is pushed.
            if (!StringUtils.isNullOrEmptyString(deeplink)) {
                dataMap.put("deeplink", deeplink);
                sendDeeplinkTracking(deeplink, gtmTrackingObject);
            }

            if (gtmTrackingObject != null) {
                dataMap.put("isCampaign", "True");
                dataMap.put("source", gtmTrackingObject.getUtm_source());
                dataMap.put("campaign", gtmTrackingObject.getUtm_campaign());
                dataMap.put("medium", gtmTrackingObject.getUtm_medium());
                dataMap.put("shopCountry", shopCountry);

            } else if (trackingObject != null) {
                // A campaign name of exactly "Not set" is treated as no campaign: isCampaign is
                // "False", the fields are blank, and campaignCode is added only in this branch.
                if (trackingObject.getCampaignName().equals("Not set")) {
                    dataMap.put("isCampaign", "False");
                    dataMap.put("source", "");
                    dataMap.put("campaign", "");
                    dataMap.put("medium", "");
                    dataMap.put("shopCountry", shopCountry);
                    dataMap.put("campaignCode", "");
                } else {
                    dataMap.put("isCampaign", "True");
                    dataMap.put("source", trackingObject.getCampaignSource());
                    dataMap.put("campaign", trackingObject.getCampaignName());
                    dataMap.put("medium", trackingObject.getCampaignMedium());
                    dataMap.put("shopCountry", shopCountry);
                }
            }
            pushData(dataMap, Events.APP_OPENED);
        } catch (Exception e) {
            logException(e, Events.APP_OPENED);
        }
    }

    /**
     * This Event is to track the Installations, launched in the first opening of the App.
     */
    public void firstAppLaunchAfterInstall(AdjustAttribution adjustAttribution) {
        // Each null attribution field is sent as an empty string; a null adjustAttribution throws
        // on the first read and is passed to logException.
        try {
            String installNetwork = (adjustAttribution.network != null) ? adjustAttribution.network : "";
            String installAdgroup = (adjustAttribution.adgroup != null) ? adjustAttribution.adgroup : "";
            String installCampaign = (adjustAttribution.campaign != null) ? adjustAttribution.campaign : "";
            String installCreative = (adjustAttribution.creative != null) ? adjustAttribution.creative : "";

            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("installNetwork", installNetwork);
            dataMap.put("installAdgroup", installAdgroup);
            dataMap.put("installCampaign", installCampaign);
            dataMap.put("installCreative", installCreative);
            pushData(dataMap, Events.APP_INSTALLED);
        } catch (Exception e) {
            logException(e, Events.APP_INSTALLED);
        }
    }

    /**
     * Sends through TrackingManager's event builder instead of pushData, and has no try/catch, so
     * any exception reaches the caller. Without a tracking object only the deeplink key is sent.
     */
    public static void sendDeeplinkTracking(String deeplink, GTMTracking gtmTrackingObject) {
        Map<String, Object> dataMap = new ArrayMap<>();
        if (gtmTrackingObject != null) {
            dataMap.put("utm_campaign", gtmTrackingObject.getUtm_campaign());
            dataMap.put("utm_medium", gtmTrackingObject.getUtm_medium());
            dataMap.put("utm_source", gtmTrackingObject.getUtm_source());
            dataMap.put("utm_content", gtmTrackingObject.getUtm_content());
            dataMap.put("utm_term", gtmTrackingObject.getUtm_term());
            dataMap.put("utm_id", gtmTrackingObject.getUtm_id());
            dataMap.put("intern_campaign", gtmTrackingObject.getIntern_campaign());
            dataMap.put("intern_medium", gtmTrackingObject.getIntern_medium());
            dataMap.put("intern_source", gtmTrackingObject.getIntern_source());
            dataMap.put("intern_content", gtmTrackingObject.getIntern_content());
            dataMap.put("intern_term", gtmTrackingObject.getIntern_term());
            dataMap.put("intern_id", gtmTrackingObject.getIntern_id());
        }
        dataMap.put("deeplink", deeplink);
        TrackingManager
                .createEvent("DEEPLINK")
                .addProperties(dataMap)
                .send();
    }

    /**
     * Both FwfResult overloads funnel into the private fwfEvent, the first with an empty suffix; a
     * result that is not an A/B test produces no event.
     */
    public void fwfEvent(FwfResult result) {
        fwfEvent(result.getKeyName(), result.isEnabled(), "", result.isAbTest(), result.getVariation(), "");
    }

    public void fwfEvent(FwfResult result, String abTrackingSuffix) {
        fwfEvent(result.getKeyName(), result.isEnabled(), "", result.isAbTest(), result.getVariation(), abTrackingSuffix);
    }

    /**
     * Skips the A/B check in fwfEvent, always reports abTesting as true, and capitalizes the
     * variation; exceptions are not caught here.
     */
    public void fwfABServerEvent(String key, String abTest, String abTrackingSuffix) {
        abTestingEvent(key, true, StringFormatter.capitalize(abTest), abTrackingSuffix);
    }

    private void fwfEvent(String featureName, boolean enabled, String AbTestList, boolean isAbTest, String valueVar, String abTrackingSuffix) {
        // Only A/B test flags are pushed; for every other flag this method does nothing.
        if (isAbTest) {
            try {
                abTestingEvent(featureName, isAbTest, valueVar, abTrackingSuffix);
            } catch (Exception e) {
                logException(e, Events.FWF_AB_TESTING);
            }
        }
    }

    private void abTestingEvent(String abTest, boolean isActive, String valueVar, String abTrackingSuffix) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("abTesting", isActive);
        // The campaign name is the key followed by the suffix, for example key "checkout" and
        // suffix "_v2" give "checkout_v2".
        dataMap.put("abTestingCampaign", abTest + abTrackingSuffix);
        dataMap.put("abTestingVariation", valueVar);
        pushData(dataMap, Events.FWF_AB_TESTING);
    }

    public void trackDelayModalOpen() {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", "porygonMessage");
            pushData(dataMap, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }

    public void trackDelayModalClose() {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", "porygonMessage");
            dataMap.put("action", ACTION_CLOSE);
            dataMap.put("clickLocation", CLICK_LOCATION_BUTTON);
            pushData(dataMap, Events.MODAL_CLOSE);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSE);
        }
    }

    /**
     * The closed and expanded footer events carry the same payload and differ only in the event
     * constant.
     */
    public void trackFixedFooterClosedEvent(ArrayList<OrderInProgress> ordersInProgress) {
        try {
            pushData(setFixedFooterExpandedEvent(ordersInProgress), Events.FIXED_FOOTER_CLOSED);
        } catch (Exception e) {
            logException(e, Events.FIXED_FOOTER_CLOSED);
        }

    }

    public void trackFixedFooterExpandedEvent(ArrayList<OrderInProgress> ordersInProgress) {
        try {
            pushData(setFixedFooterExpandedEvent(ordersInProgress), Events.FIXED_FOOTER_EXPANDED);
        } catch (Exception e) {
            logException(e, Events.FIXED_FOOTER_EXPANDED);
        }
    }

    /**
     * Prefers the home address with its city, then the entered street with the selected city, then
     * appends the selected country. With no address the result is just the country name, or "(not
     * set)" when there is no country either.
     */
    private String checkHomeAddress(@NonNull Session session) {
        String addressInfo = "(not set)";
        if (session.getHomeAddress() != null) {
            addressInfo = session.getHomeAddress().toString() + ", " + session.getHomeAddress().getCityName();
        } else if (session.getEnteredStreet() != null) {
            addressInfo = session.getEnteredStreet().toString() + ", " + session.getSelectedCity().getName();
        }

        if (session.getSelectedCountry() != null) {
            if (!addressInfo.equals("(not set)")) {
                addressInfo += ", " + session.getSelectedCountry().getName();
            } else {
                addressInfo = session.getSelectedCountry().getName();
            }
        }

        return addressInfo;
    }

    public void trackTooltipOpened() {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", "tooltip_launcher");
            pushData(dataMap, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }

    public void trackTooltipDismissed(boolean tapped) {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", "tooltip_launcher");
            dataMap.put("action", "cancel");
            // A tap on the cross is reported as "cross"; any other dismissal is reported as
            // "outside".
            dataMap.put("clickLocation", tapped ? "cross" : "outside");
            pushData(dataMap, Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    public void modalLoaded(String modalType) {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", modalType);
            dataMap.put("action", "open");
            pushData(dataMap, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }

    public void modalClose(String modalType, boolean isEnterVisibility, boolean isVerticalVisible) {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", modalType);
            // The two flags give three outcomes: vertical visible sends
            // enter_vertical/vertical_button; not visible but enter visible sends close/cross;
            // neither sends close/vertical_button.
            dataMap.put("action", isVerticalVisible ? "enter_vertical" : "close");
            dataMap.put("clickLocation", isEnterVisibility && !isVerticalVisible ? "cross" : "vertical_button");
            pushData(dataMap, Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    public void trackModalLoadedQualtrics() {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("modalType", "nps_ao_survey");
            pushData(dataMap, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }

    public void trackModalCloseQualtricsContinue() {
        try {
            pushData(getModalCloseQualtricsEventData(ACTION_CONTINUE), Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    public void trackModalCloseQualtricsClose() {
        try {
            pushData(getModalCloseQualtricsEventData(ACTION_CLOSE), Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    /**
     * Shared payload for both Qualtrics close events; unlike the load event it carries no
     * modalType key.
     */
    private Map<String,Object> getModalCloseQualtricsEventData(String action) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("action", action);
        dataMap.put("clickLocation", CLICK_LOCATION_BUTTON);
        return dataMap;
    }

    private String getCurrentDateString() {
        // Formats the current device time in the default time zone and locale, including the zone
        // offset.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return df.format(new Date());
    }

    /**
     * Produces "count:" followed by "id,state,type" for each order, joined by "|"; two orders give
     * "2:11,A,X|12,B,Y". The counter stops a "|" after the last order, and an empty list gives
     * "0:".
     */
    private String concatOrdersInProgress(ArrayList<OrderInProgress> ordersInProgress) {
        int counter = 0;
        StringBuilder ordersInProgressBuilder = new StringBuilder(String.valueOf(ordersInProgress.size()) + ":");
        for (OrderInProgress orderInProgress: ordersInProgress) {
            counter++;
            ordersInProgressBuilder.append(orderInProgress.getId());
            ordersInProgressBuilder.append(",");
            ordersInProgressBuilder.append(orderInProgress.getState());
            ordersInProgressBuilder.append(",");
            ordersInProgressBuilder.append(orderInProgress.getType());
            if (counter < ordersInProgress.size()) {
                ordersInProgressBuilder.append("|");
            }
        }

        return ordersInProgressBuilder.toString();
    }

    /**
     * Used for both the closed and the expanded footer events; only the order summary varies, the
     * footer and rider fields are fixed at "(not set)".
     */
    private Map<String, Object> setFixedFooterExpandedEvent(ArrayList<OrderInProgress> ordersInProgress) {
        Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("orderInProgress", concatOrdersInProgress(ordersInProgress));
        dataMap.put("fixedFooterInfo", "(not set)");
        dataMap.put("riderInfo", "(not set)");
        return dataMap;
    }

    /**
     * Linear, case-sensitive scan of the enum values; "cart" maps to CART while "Cart" or any
     * unknown name falls back to OTHER.
     */
    private PageType matchScreenToPageType(@NonNull String screenName) {
        for (PageType pt : PageType.values()) {
            if (pt.getValue().equals(screenName)) {
                return pt;
            }
        }

        return PageType.OTHER;
    }

    /**
     * Uses the screen name as the screen type too.
     */
    public void screenView(Session session, String screenName) {
        screenView(session, screenName, screenName);
    }


    public void screenView(Session session, String screenName, String screenType) {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            String userId = "";
            boolean userLoggedIn;
            // The session's user id wins, then a nonzero id stored in preferences; with neither,
            // userId stays "" and userLoggedIn is "false".
            if (session.getUserId() != null && !session.getUserId().equals("")) {
                userId = String.valueOf(session.getUserId());
                userLoggedIn = true;
            } else if (Preferences.getUserId() != 0) {
                userId = String.valueOf(Preferences.getUserId());
                userLoggedIn = true;
            } else {
                userLoggedIn = false;
            }

            dataMap.put("screenName", screenName);
            dataMap.put("screenType", screenType);
            dataMap.put("screenBreadCrumb", "");
            // userLoggedIn is sent as the string "true" or "false" here, not as a boolean.
            dataMap.put("userLoggedIn", String.valueOf(userLoggedIn));
            dataMap.put("userId", userId);
            pushData(dataMap, Events.SCREEN_OPENED);
        } catch (Exception e) {
            logException(e, Events.SCREEN_OPENED);
        }
    }

    /**
     * For screens without a session: every location and voucher field is the "(not set)"
     * placeholder and userLoggedIn is the upper-case string "FALSE".
     */
    public void screenView(String screenName, String screenType) {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            String userId = "";

            dataMap.put("screenName", screenName);
            dataMap.put("screenType", screenType);
            dataMap.put("locationAddress", "(not set)");
            dataMap.put("locationLat", "(not set)");
            dataMap.put("locationLon", "(not set)");
            dataMap.put("locationCity", "(not set)");
            dataMap.put("locationCountry", "(not set)");
            dataMap.put("locationMethod", "(not set)");
            dataMap.put("userLoggedIn", "FALSE");
            dataMap.put("userId", userId);
            dataMap.put("userVoucherCall", "(not set)");
            pushData(dataMap, Events.SCREEN_OPENED);
        } catch (Exception e) {
            logException(e, Events.SCREEN_OPENED);
        }
    }

    public void onboardingTime(long minutes) {
        try {
            Map<String, Object> dataMap = new HashMap<>();
            // The argument is sent as given under the seconds key, with no unit conversion.
            dataMap.put("secondsDuringOnboarding", minutes);
            pushData(dataMap, Events.ONBOARDING_SUCCESSFUL);
        } catch (Exception e) {
            logException(e, Events.ONBOARDING_SUCCESSFUL);
        }
    }

    /**
     * For call from Online Help Screen, where you don't go from a order state
     */
    public void openOnlineHelpFromNavigation() {
        // Opened from the side menu there is no order context, so every order-related field is
        // "(not set)"; the keys come from OrderStatusTrackingEnum.
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), ORIGIN_ONLINE_HELP);
            dataMap.put(OrderStatusTrackingEnum.VAR_PAYMENT_METHOD_SELECTED.getValue(), "(not set)");
            dataMap.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), "(not set)");
            dataMap.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), "(not set)");
            dataMap.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), "(not set)");
            dataMap.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), "(not set)");

            pushData(dataMap, Events.ONLINE_HELP);

        } catch (Exception e) {
            logException(e, Events.ONLINE_HELP);

        }
    }

    public void sendOnlineHelpClosed(Context linkedContext, String origin) {
        // Delegates to the online help handler's singleton; no exception guard is added here.
        OnlineHelpGTMHandler.getInstance().sendEventOnlineHelpClose(linkedContext, origin);
    }

    /**
     * Maps null and empty to "", leaving any other value unchanged.
     */
    private String validStringData(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return value;
    }

    /**
     * Null or zero gives ""; otherwise the long is widened to a double before formatting, so 42
     * becomes "42.0".
     */
    private String validDoubleData(Long data) {
        if (data == null || data == 0) {
            return "";
        }
        return Double.toString(data);
    }

    /**
     * Assembles the fullest screen payload, with location, user, customer type, timestamp, hour
     * and session token, and may record the session's landing page as a side effect.
     */
    public void pageLoadEvent(@NonNull Session session, @NonNull String screenName, Context linkedContext) {
        try {

            Map<String, Object> dataMap = new HashMap<>();

            String locAddr = checkHomeAddress(session);
            String locLat = validStringData(session.getLatitudeForGoogleTracking());
            String locLon = validStringData(session.getLongitudeForGoogleTracking());
            String locMethod = getLocationMethod(linkedContext);
            // City and country fall back to "(not set)" when the object, its name, or the name
            // text is missing or empty.
            String locCity = (session.getSelectedCity() != null && session.getSelectedCity().getName() != null && !session.getSelectedCity().getName().isEmpty()) ? session.getSelectedCity().getName() : "(not set)";
            String locCountry = (session.getSelectedCountry() != null && session.getSelectedCountry().getName() != null && !session.getSelectedCountry().getName().isEmpty()) ? session.getSelectedCountry().getName() : "(not set)";


            // A session user id of 42 is sent as "42.0"; no id or zero is sent as "".
            String userId = validDoubleData(session.getUserId());

            String createdAt = getCurrentDateString();
            String userCustomerType = Preferences.isNewUser() ? "new" : "returning";

            // Screen names that match no PageType value are reported with the screen type "other".
            String screenType = matchScreenToPageType(screenName).getValue();

            // The first non-splash page type of the session is kept as its landing page
            String landingPageType = matchScreenToPageType(screenName).getValue();
            // A null starting screen means none has been recorded yet. A splash page leaves it
            // null so the next page can claim it: splash reports "splash", then home stores
            // "home", and a later cart reports landing "home". A stored empty value keeps the
            // current page's type.
            if (session.getStartingScreen() == null) {
                if (!landingPageType.equals(PageType.SPLASH.getValue())) {
                    session.setStartingScreen(landingPageType);
                }
            } else if (!session.getStartingScreen().isEmpty()) {
                landingPageType = session.getStartingScreen();
            }

            dataMap.put("locationAddress", locAddr);
            dataMap.put("locationLat", locLat);
            dataMap.put("locationLon", locLon);
            dataMap.put("locationCity", locCity);
            dataMap.put("locationCountry", locCountry);
            // Unlike screenView, logged-in state is sent here as a boolean taken from the session.
            dataMap.put("userLoggedIn", session.isLogged());
            dataMap.put("userId", userId);
            dataMap.put("landingPageType", landingPageType);
            dataMap.put("screenName", screenName);
            dataMap.put("screenType", screenType);
            dataMap.put("userCustomerType", userCustomerType);
            dataMap.put("created_at", createdAt);
            dataMap.put("locationMethod", locMethod);
            // Hour of day from the device clock in its default time zone, from 0 to 23.
            dataMap.put("hour_of_day", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            // The API token is sent as the session id, or "" when none is stored.
            dataMap.put("userSessionId", Preferences.getApiToken() != null ? Preferences.getApiToken() : "");
            pushData(dataMap, Events.SCREEN_OPENED);

        } catch (Exception e) {
            logException(e, Events.SCREEN_OPENED);
        }
    }

    /**
     * Each value is compared exactly against screen names and sent as screenType or
     * landingPageType; SPLASH is never stored as a landing page.
     */
    enum PageType {
        HOME("home"),
        LANDING("landing"),
        SHOP_CHAIN_HUB("shop_chain_hub"),
        PRODUCT_DETAILS("products_detail"),
        USER_ACCOUNT("user_account"),
        SHOP_LIST("shop_list"),
        SHOP_DETAILS("shop_details"),
        CHECKOUT("checkout"),
        COMPANY_CONTENT("comapny_content"),
        CART("cart"),
        ORDER_CONFIRMATION("order_confirmation"),
        OTHER("other"),
        SPLASH("splash");

        private final String id;

        PageType(final String newName) {
            id = newName;
        }

        public String getValue() {
            return id;
        }
    }

}
