/*
 * Routes shop-detail and menu screen events to tracking and analytics singletons and helpers, and
 * formats one resource string, using an injected Android Context. Most methods forward their
 * arguments unchanged to a single handler call. Several wrap that call in a try/catch that prints
 * the stack trace, so a tracking failure there never reaches the caller. setCountry is the only
 * method that changes stored state: it updates preferences, the locale cache and the feature-flag
 * manager's country code.
 */
package com.renretix.shopdetail;

import android.content.Context;

import com.renretix.R;
import com.renretix.checkout.tracking.CheckoutGtmHandler;
import com.renretix.fwf.businesslogic.managers.FwfManager;
import com.renretix.gtmtracking.favorites.FavoritesDispatcher;
import com.renretix.handlers.GoogleAnalyticsHandler;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.ProfileGTMHandler;
import com.renretix.listadapters.items.RestaurantMenuItem;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.shopdetail.navigationsection.NavigationSection;
import com.renretix.shopdetail.tracking.ProductClickedEvent;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Events;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.LocaleUtil;
import com.renretix.utils.Preferences;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the Context, the banner handler and the tracking helper passed by the injected
 * constructor. Instance methods use the context and the helper, and some calls go to static or
 * singleton handlers instead.
 */
public class ShopDetailContextWrapper {
    private ShopDetailTrackingHelper shopDetailTrackingHelper;
    private Context context;
    private final String PRICE_DECIMAL_FORMAT = "0.##";
    private BannerPromoGTMHandler bannerPromoGTMHandler;

    @Inject
    public ShopDetailContextWrapper(Context context, BannerPromoGTMHandler bannerPromoGTMHandler, ShopDetailTrackingHelper shopDetailTrackingHelper) {
        this.context = context;
        this.bannerPromoGTMHandler = bannerPromoGTMHandler;
        this.shopDetailTrackingHelper = shopDetailTrackingHelper;
    }

    /**
     * Delegates to the injected helper instance, unlike the product search methods, which call the
     * helper class statically.
     */
    public void menuSectionSearch() {
        shopDetailTrackingHelper.menuSectionSearch();
    }

    public void menuSectionClicked(NavigationSection navigationSection) {
        shopDetailTrackingHelper.menuSectionClick(navigationSection);
    }

    /**
     * Reads the format string from R.string.note_free_delivery and fills it with costDelivery as
     * given, then the minimum formatted by DoubleHelper. The resource must have two placeholders
     * in that order, or String.format throws or drops a value.
     */
    public String getDescriptionForNoteDeliveryFree(String costDelivery, double minimumShipping) {
        final String format = context.getResources().getString(R.string.note_free_delivery);
        return String.format(format, costDelivery, DoubleHelper.getDoubleWithTwoDecimalsString(minimumShipping));
    }

    /**
     * Order matters: the country and its code are stored before the locale is invalidated, so a
     * recomputed locale can see the new values. FwfManager gets the same code last. A null country
     * throws at the first getCode call, so at most Preferences.setCountry will have run.
     */
    public void setCountry(Country country) {
        Preferences.setCountry(country);
        Preferences.setCountryCode(country.getCode());
        LocaleUtil.getInstance().invalidateCurrentLocale(context);
        FwfManager.setCountryCode(country.getCode());
    }

    public void productSearchSuccess(String productName, ProductClickedSection productClickedSection, MenuSection menuSection, Shop shop, boolean organic, boolean suggestion, int clickedPosition, String sectionHeader) {
        // Static call through ShopDetailTrackingHelper rather than the injected instance, so it
        // does not depend on the shopDetailTrackingHelper field.
        ShopDetailTrackingHelper.productSearchSuccess(productName, productClickedSection, menuSection, shop, organic, suggestion, clickedPosition, sectionHeader);
    }

    public void menuSearchClicked(Session session, ProductClickedSection productClickedSection, MenuSection menuSection, Shop shop, int clickedPosition) {
        // Any exception from the handler is printed and swallowed; the caller always returns
        // normally.
        try {
            ProfileGTMHandler.getInstance().productSearchClicked(session, productClickedSection, menuSection, shop, clickedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void productSearchFailed(String productName, int textLengthSearchedInTextBox, ProductClickedSection productClickedSection,
                                    MenuSection menuSection, Shop shop, boolean isOrganic, boolean suggestionFlag,
                                    List<RestaurantMenuItem> displayingMenuItems) {
        ShopDetailTrackingHelper.productSearchFailed(productName, textLengthSearchedInTextBox, productClickedSection,
                menuSection, shop, isOrganic, suggestionFlag, displayingMenuItems);
    }

    /**
     * Passes the wrapped context so the tracker is set up with this component's Context.
     */
    public void initializeGaTracker(Session session) {
        GoogleAnalyticsHandler.getInstance().initializeGaTracker(context, session);
    }

    public void trackFwfResult(FwfResult result) {
        GenericEventsGTMHandler.getInstance().fwfEvent(result, "");
    }

    /**
     * Both screen events are sent only when the stored country code is not the literal "No" and
     * isVisibleToUser is true. Both use MenuFragment's simple class name as the screen name. A
     * null country code makes equals throw, and that exception is caught like any other.
     */
    public void trackMenuOnStart(Session session, boolean isVisibleToUser) {
        try {
            final String countryCode = Preferences.getCountryCode();
            if (!countryCode.equals("No")
                    && isVisibleToUser) {
                GenericEventsGTMHandler.getInstance().pageLoadEvent(session, MenuFragment.class.getSimpleName(), context);
                GoogleAnalyticsHandler.getInstance().trackScreenName(context, session, MenuFragment.class.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackProductSearchLoaded(Shop shop, List<String> sections, boolean isNewMenu) {
        CheckoutGtmHandler.getInstance().productSearchLoaded(shop, sections, isNewMenu);
    }

    public void tackProductChoiceOpened(Session session, Shop shop, MenuProduct menuProduct, String textLength, ProductClickedSection productClickedSection) {
        ProfileGTMHandler.getInstance().productChoiceOpen(session, shop, menuProduct, textLength, productClickedSection);

    }

    public void tackProductChoiceFailed(Session session, Shop shop, MenuProduct menuProduct, String choiceTitle, String error) {
        ProfileGTMHandler.getInstance().productChoiceFailed(session, shop, menuProduct, choiceTitle, error);
    }

    public void trackProductSearchClicked(Session session, Shop shop) {
        CheckoutGtmHandler.getInstance().productSearchClicked(session, shop);
    }

    public void trackUpdateFavorite(long shopId, boolean isFavorite) {
        // Builds a new FavoritesDispatcher on every call and tags the click with the fixed source
        // "shop_details".
        new FavoritesDispatcher(context).clicked(shopId, isFavorite, "shop_details");
    }

    public void trackCartClicked(Session session, Shop shop, ProductClickedSection productClickedSection) {
        try {
            CheckoutGtmHandler.getInstance().cartClicked(session, shop, productClickedSection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSectionDetailsLoaded(Session session, Long sectionId, String name, String sectionType, int position, String openFromDescription) {
        ProfileGTMHandler.getInstance().trackSectionDetailsLoaded(session, sectionId, name, sectionType, position, openFromDescription);
    }

    /**
     * Exceptions from the handler are printed and not rethrown, so tracking errors cannot
     * interrupt the caller.
     */
    public void trackShopDetailsViewClicked(Session session, Shop shop, String name, String screenName) {
        try {
            ProfileGTMHandler.getInstance().trackShopDetailsViewClicked(session, shop, name, screenName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSectionDetailsUpdated(Session session, long sectionId, String name, String sectionType, String description, String originalName, String originalType, String originalDescription) {
        ProfileGTMHandler.getInstance().trackSectionDetailsUpdated(session, sectionId, name, sectionType, description, originalName, originalType, originalDescription);
    }

    public void trackShopDetailsExpandedPaging(Session session, Shop shop, ProductClickedSection bottomButton, String sectionName,
                                               int leadingPosition, int maxProductCategories, int verticalCategories,
                                               int horizontalCategories) {
        // Same catch-and-print handling. All eight arguments are passed through unchanged.
        try {
            ProfileGTMHandler.getInstance().trackShopDetailsExpandedPaging(session, shop, bottomButton, sectionName, leadingPosition,
                    maxProductCategories, verticalCategories, horizontalCategories);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the event has no menu product. Otherwise it first attaches the category
     * index to the PRODUCT_CLICKED event taken from TrackingManager, then sends the full
     * product-click details to ProfileGTMHandler.
     */
    public void trackProductClicked(ProductClickedEvent productClickedEvent) {
        if (productClickedEvent.getMenuProduct() != null) {
            TrackingManager.getEvent(Events.PRODUCT_CLICKED.getValue())
                    .addProperty("productCategoryIndex", productClickedEvent.getCategoryIndex());

            ProfileGTMHandler.getInstance().productClicked(productClickedEvent.getMenuProduct(), productClickedEvent.getClickedPosition(),
                    productClickedEvent.getTextSearched(), productClickedEvent.getProductClickedSection(),
                    productClickedEvent.getShop(), productClickedEvent.getUpsellingItem(), productClickedEvent.isOrganic(),
                    productClickedEvent.isSuggestion(), productClickedEvent.getSectionHasPhoto(), productClickedEvent.getShelves(),
                    productClickedEvent.getClickedLocation());
        }
    }

    public void trackShelvesLoaded(Session session, Shop shop, List<Object> listActionShelvesItems) {
        ProfileGTMHandler.getInstance().shelvesLoaded(session, shop, listActionShelvesItems);
    }
}
