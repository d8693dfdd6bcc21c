/*
 * Builds analytics property maps for banner and promotion events and sends them, either through
 * the inherited pushData or through TrackingManager event builders. Each public send method
 * assembles a map from a banner UI model, from a promo and session, or from a launcher banner
 * list. It then sends the map inside a try block whose catch passes any exception to logException
 * with that event, so a tracking failure never reaches the caller. Helper methods flatten lists,
 * enum states and flags into single strings, so each property holds one value.
 */
package com.renretix.handlers.gtmtracking.bannerpromo;

import android.util.ArrayMap;

import com.google.common.base.Strings;
import com.renretix.baseui.utils.view.BottomSheetUserActions;
import com.renretix.detail.entities.ui.BannerUiModel;
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Events;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"WeakerAccess", "Deprecation", "unused"})
public class BannerPromoGTMHandler extends BaseGTMHandler {

    // Created on the first getInstance call and returned on every later call.
    private static BannerPromoGTMHandler instance;

    // Property names used as keys in the pushed event maps.
    private static final String PROMO_CATEGORY_INDEX = "promotionCategoryIndex";
    private static final String PROMO_CATEGORY = "promotionCategory";
    private static final String DEEPLINK = "deeplink";
    private static final String LOCATION_AREA = "locationAreaAddress";

    private static final String PROMO_POSITION = "promotionPosition";
    private static final String PROMO_ORIGIN = "promotionsOrigin";
    private static final String BANNER_POSITION = "bannerPosition";
    private static final String BANNER_TYPE = "bannerType";
    private static final String BANNER_CATEGORY = "bannerCategory";
    private static final String BANNER_ORIGIN = "bannerOrigin";
    private static final String BANNER_ID = "bannerId";

    private static final String SHOP_NAME = "shopName";
    private static final String SHOP_ID = "shopId";
    private static final String CURRENCY_CODE = "currencyCode";
    private static final String BUSINESS_TYPE = "businessType";

    private static final String PROMO_CLICK_LOCATION = "promotionClickLocation";
    private static final String NEW_NOTIFICATIONS = "newNotifications";
    private static final String PROMO_LIST = "promotionList";
    private static final String PROMO_INFO = "promotionInfo";
    private static final String SHOP_BUSINESS_TYPE = "shopListBusinessType";
    private static final String BRANDED_SHELVE_INFO = "brandedShelveInfo";

    // Prefixes for the string that getInteractions builds; CLOSED starts with a comma so the two
    // halves join as opened:x,closed:y.
    private static final String OPEN = "opened:";
    private static final String CLOSED = ",closed:";

    public static BannerPromoGTMHandler getInstance() {
        if (instance == null) {
            instance = new BannerPromoGTMHandler();
        }
        return instance;
    }

    // Legacy property map. A null shop id, a null section name and an empty or null deeplink each
    // become NOT_SET. A null or empty promo type falls back to categoryName, so type "" with
    // categoryName "pizza" gives bannerType "pizza". Unlike the model-based overload, it adds the
    // session area id and has no banner id.
    @NotNull
    @Deprecated
    private Map<String, Object> getBannerProperties(Long shopId, BannerPromo promo, Session session, String categoryName) {
        Map<String, Object> bannerProperties = new ArrayMap<>();
        bannerProperties.put(SHOP_ID, shopId == null ? NOT_SET : shopId);
        bannerProperties.put(BANNER_TYPE, promo.getType() == null || promo.getType().isEmpty() ? categoryName : promo.getType());
        bannerProperties.put(BANNER_ORIGIN, promo.getOrigin());
        bannerProperties.put(BANNER_POSITION, promo.getIndex());
        bannerProperties.put(BANNER_CATEGORY, promo.getSectionName() == null ? NOT_SET : promo.getSectionName());
        bannerProperties.put(DEEPLINK, Strings.isNullOrEmpty(promo.getDeeplink()) ? NOT_SET : promo.getDeeplink());
        bannerProperties.put(LOCATION_AREA, session.getAreaId());

        return bannerProperties;

    }

    // Copies the model's fields as they are, with no NOT_SET defaults. An exception thrown while
    // reading them, such as from a null origin, is caught by the calling send method.
    @NotNull
    private Map<String, Object> getBannerProperties(BannerUiModel bannerUiModel) {
        Map<String, Object> bannerProperties = new ArrayMap<>();
        bannerProperties.put(SHOP_ID, bannerUiModel.getShopId());
        bannerProperties.put(BANNER_TYPE, bannerUiModel.getBannerType());
        bannerProperties.put(BANNER_ORIGIN, bannerUiModel.getOrigin().getValue());
        bannerProperties.put(BANNER_POSITION, bannerUiModel.getIndex());
        bannerProperties.put(BANNER_CATEGORY, bannerUiModel.getSectionName());
        bannerProperties.put(BANNER_ID, bannerUiModel.getId());
        bannerProperties.put(DEEPLINK, bannerUiModel.getDeepLink());

        return bannerProperties;

    }

    // Delegates to sendBannerEvent, which sends through pushData rather than TrackingManager.
    @Deprecated
    public void sendEventLoadBanner(Long shopId, BannerPromo promo, Session session, String categoryName) {
        sendBannerEvent(shopId, promo, session, categoryName, Events.BANNER_LOADED);
    }

    // Sends BANNER_CLICKED through TrackingManager.getEvent with the model's properties; any
    // exception from building or sending is logged under BANNER_CLICKED.
    public void sendBannerClickedEvent(BannerUiModel bannerUiModel) {
        try {
            Map<String, Object> bannerProperties = getBannerProperties(bannerUiModel);

            TrackingManager.getEvent(Events.BANNER_CLICKED.getValue())
                    .addProperties(bannerProperties)
                    .send();

        } catch (Exception e) {
            logException(e, Events.BANNER_CLICKED);
        }

    }

    // Builds the same map as sendBannerClickedEvent, but obtains the event from
    // TrackingManager.createEvent under BANNER_LOADED.
    public void sendBannerLoadedEvent(BannerUiModel bannerUiModel) {
        try {
            Map<String, Object> bannerProperties = getBannerProperties(bannerUiModel);

            TrackingManager.createEvent(Events.BANNER_LOADED.getValue())
                    .addProperties(bannerProperties)
                    .send();

        } catch (Exception e) {
            logException(e, Events.BANNER_LOADED);
        }
    }

    // Shared path for legacy banner events: builds the legacy map, pushes it under the given
    // event, and passes that same event to logException on failure.
    @Deprecated
    @SuppressWarnings("deprecation")
    private void sendBannerEvent(Long shopId, BannerPromo promo, Session session, String categoryName, Events event) {
        try {
            Map<String, Object> bannerProperties = getBannerProperties(shopId, promo, session, categoryName);
            pushData(bannerProperties, event);
        } catch (Exception e) {
            logException(e, event);
        }
    }

    // Builds its map inline instead of calling the legacy getBannerProperties. It adds the promo
    // id, passes a null section name through unchanged, and sends through TrackingManager rather
    // than pushData.
    @Deprecated
    @SuppressWarnings("deprecation")
    public void sendEventClickBanner(Long shopId, BannerPromo promo, Session session, String categoryName) {

        try {
            Map<String, Object> bannerProperties = new ArrayMap<>();
            bannerProperties.put(SHOP_ID, shopId == null ? NOT_SET : shopId);
            bannerProperties.put(BANNER_TYPE, promo.getType() == null || promo.getType().isEmpty() ? categoryName : promo.getType());
            bannerProperties.put(BANNER_ORIGIN, promo.getOrigin());
            bannerProperties.put(BANNER_POSITION, promo.getIndex());
            bannerProperties.put(BANNER_CATEGORY, promo.getSectionName());
            bannerProperties.put(BANNER_ID, promo.getId());
            bannerProperties.put(DEEPLINK, Strings.isNullOrEmpty(promo.getDeeplink()) ? NOT_SET : promo.getDeeplink());
            bannerProperties.put(LOCATION_AREA, session.getAreaId());

            TrackingManager.getEvent(Events.BANNER_CLICKED.getValue())
                    .addProperties(bannerProperties)
                    .send();

        } catch (Exception e) {
            logException(e, Events.BANNER_CLICKED);
        }

    }

    // Sends NEWSFEED_CLICKED for one promo item. Origin, position and category come from the
    // caller, the category index is always NOT_SET, and an empty deeplink becomes NOT_SET.
    public void sendBannerItemClicked(BannerPromo bannerPromo, String origin, Integer itemPosition, String promotionCategory) {
        try {
            Map<String, Object> newsfeedClickedProperties = new ArrayMap<>();

            newsfeedClickedProperties.put(DEEPLINK, Strings.isNullOrEmpty(bannerPromo.getDeeplink()) ? NOT_SET : bannerPromo.getDeeplink());
            newsfeedClickedProperties.put(PROMO_ORIGIN, origin);
            newsfeedClickedProperties.put(PROMO_POSITION, itemPosition);
            newsfeedClickedProperties.put(PROMO_CATEGORY, promotionCategory);

            newsfeedClickedProperties.put(PROMO_CATEGORY_INDEX, NOT_SET);
            newsfeedClickedProperties.put(BANNER_ID, bannerPromo.getId());

            pushData(newsfeedClickedProperties, Events.NEWSFEED_CLICKED);
        } catch (Exception e) {
            logException(e, Events.NEWSFEED_CLICKED);
        }
    }

    // Packs the launcher banner state into one NEWSFEED_LOADED push: iconType as business type,
    // the open and close actions, the notification flag, a promo count, and per-promo info for the
    // visible items. bannerOrigin is used only inside the promo info string, while position is
    // stored under the promotions origin key.
    public void sendEventBannersLoaded(Boolean notifications, LauncherBannerModel launcherBannerModel,
                                       int lastItemVisible, String bannerOrigin, BottomSheetUserActions open,
                                       BottomSheetUserActions closed, String iconType, String position) {
        try {
            Map<String, Object> newsfeedLoaded = new ArrayMap<>();
            newsfeedLoaded.put(SHOP_BUSINESS_TYPE, iconType);
            newsfeedLoaded.put(PROMO_CLICK_LOCATION, getInteractions(open, closed));
            newsfeedLoaded.put(NEW_NOTIFICATIONS, getStatus(notifications));
            newsfeedLoaded.put(PROMO_LIST, getPromotions(launcherBannerModel, iconType));
            newsfeedLoaded.put(PROMO_INFO, getPromotionsInfo(launcherBannerModel, lastItemVisible, bannerOrigin));
            newsfeedLoaded.put(PROMO_ORIGIN, position);
            pushData(newsfeedLoaded, Events.NEWSFEED_LOADED);
        } catch (Exception e) {
            logException(e, Events.NEWSFEED_LOADED);
        }
    }

    // Joins the lower-cased icon type and the promo count, so "Market" with 3 promos gives
    // "market,3".
    private String getPromotions(LauncherBannerModel launcherBannerModel, String iconType) {
        List<BannerPromo> favoritePromos = launcherBannerModel.getPromos();
        return iconType.toLowerCase() + "," + favoritePromos.size();
    }

    // Builds a bracketed list of quoted entries in the form deeplink|origin|0|index for promos at
    // indexes 0 through lastItemVisible. With 3 promos and lastItemVisible 1, only indexes 0 and 1
    // are written, as ["a|top|0|0","b|top|0|1"]. A negative lastItemVisible gives "[]".
    private String getPromotionsInfo(LauncherBannerModel launcherBannerModel, int lastItemVisible, String bannerOrigin) {
        StringBuilder brandedShelves = new StringBuilder();
        List<BannerPromo> promotions = launcherBannerModel.getPromos();
        brandedShelves.append("[");

        for (int counter = 0; counter < promotions.size(); counter++) {
            BannerPromo promo = promotions.get(counter);
            // Promos past the last visible index are skipped, but the loop still walks the whole
            // list.
            if (lastItemVisible >= counter) {
                // A length of 1 means only the opening bracket is present, so no comma is written
                // before the first entry.
                if (brandedShelves.length() != 1) {
                    brandedShelves.append(",");
                }
                brandedShelves.append('"')
                        .append(promo.getDeeplink())
                        .append("|")
                        .append(bannerOrigin)
                        .append("|")
                        .append(0)
                        .append("|")
                        .append(counter)
                        .append('"');
            }
        }

        brandedShelves.append("]");
        return brandedShelves.toString();
    }

    // Gives opened:<open>,closed:<closed> with both constant names lower-cased; constants named
    // SWIPE and TAP would give opened:swipe,closed:tap.
    private String getInteractions(BottomSheetUserActions open, BottomSheetUserActions closed) {
        StringBuilder interactions = new StringBuilder();
        interactions.append(OPEN);
        interactions.append(open.name().toLowerCase());
        interactions.append(CLOSED);
        interactions.append(closed.name().toLowerCase());
        return interactions.toString();
    }

    // Turns true or false into its text and null into NOT_SET.
    private String getStatus(Boolean newNotifications) {
        return newNotifications != null ? String.valueOf(newNotifications) : NOT_SET;
    }
}
