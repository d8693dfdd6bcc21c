/*
 * Handles restaurant links with a city, an optional area and a final path segment, choosing the
 * destination from that last segment. A segment starting with "envios-" goes straight to the shop
 * list, and one ending in "-delivery" becomes a food-category search. One ending in "-menu" opens
 * a restaurant's detail screen, and anything else becomes basic or filtered results. Every route
 * records the deep link in the session before navigating, since the target screens read it from
 * there.
 */
package com.renretix.deeplinks.activities;

import android.net.Uri;
import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.deeplinks.helpers.HelperMethods;
import com.renretix.models.models.deeplinks.DeepLinkType;

import java.util.Set;

@AppDeepLink({"/restaurantes/{cityName}/{lastPath}", "/restaurantes/{cityName}/{areaName}/{lastPath}"})
@NoHostDeepLink({"//restaurantes/{cityName}/{lastPath}", "//restaurantes/{cityName}/{areaName}/{lastPath}"})
@WebDeepLink({"/restaurantes/{cityName}/{lastPath}", "/restaurantes/{cityName}/{areaName}/{lastPath}"})
public class RestaurantSearchResultsDeeplinkerActivity extends DeepLinkBaseActivity {

    HelperMethods refineFilterHelper = new HelperMethods();

    // Shared exit for the shop-list routes: stores the deep link as it stands, so with no extras
    // or an "envios-" segment its type is whatever it already held.
    private void finishAction() {
        session.setDeepLink(deeplink);
        navigationUtils.gotoShopListDeepLink(this);
        finish();
    }

    private void processDeliveryLink(Bundle extras, String lastPath, Set<String> queryParameters) {
        // For example "sushi-delivery" gives the food category "sushi".
        String foodcategory = lastPath.replace("-delivery", "");
        deeplink.setFoodCategory(foodcategory);

        refineFilterHelper.setRefineFilterOptions(queryParameters, deeplink, extras);

        // Without channels, payment methods or a sorting option the link is a plain category
        // search; any of them makes it filtered results.
        if (deeplink.getChannels().length == 0 && deeplink.getPaymentMethods().length == 0 && deeplink.getSortingOption() == null && foodcategory != null) {
            deeplink.setType(DeepLinkType.DEEPLINK_CATEGORY_FOOD);
        } else {
            deeplink.setType(DeepLinkType.DEEPLINK_FILTER_RESULTS);
        }

        session.setDeepLink(deeplink);
        navigationUtils.gotoShopListDeepLink(this);
        finish();
    }

    private void processMenuLink(Bundle extras, String lastPath) {
        // For example "la-pizzeria-menu" gives the restaurant name "la-pizzeria".
        String restaurantName = lastPath.replace("-menu", "");

        deeplink.setType(DeepLinkType.DEEPLINK_RESTAURANT_MENU);
        deeplink.setRestaurantName(restaurantName);
        session.setDeepLink(deeplink);

        // Only the presence of the s2 key matters, not its value.
        if (extras != null && extras.containsKey("s2")) {
            session.setDeepLinkS2criteria(true);
        }

        Long featuredProductId = null;
        // A non-numeric fp value leaves the id null, so the link falls through to the t check
        // instead of opening a featured product.
        if (extras != null && extras.containsKey("fp")) {
            try {
                featuredProductId = Long.parseLong(extras.getString("fp"));
            } catch (NumberFormatException e) {
                featuredProductId = null;
            }
        }
        if (featuredProductId != null) {
            deeplink.setFeaturedProductId(featuredProductId);
            navigationUtils.gotoShopDetailFeaturedProduct(this, true);
            finish();
        } else {
            // A t of "info" opens the info tab and "comentarios" the reviews; any other value, or
            // no t at all, opens the plain shop detail.
            if (extras != null && extras.containsKey("t")) {
                String type = extras.getString("t");
                if (type.equals("info")) {
                    navigationUtils.gotoShopDetailInfo(this, true, restaurantName);
                    finish();
                } else if (type.equals("comentarios")) {
                    navigationUtils.gotoShopDetailReviews(this, false, restaurantName);
                    finish();
                } else {
                    setupInternalDeepLink();
                    navigationUtils.gotoShopDetail(this, restaurantName);
                }
            } else {
                setupInternalDeepLink();
                navigationUtils.gotoShopDetail(this, restaurantName);
            }
        }
    }

    // Marks the deep link as internal and stores it in the session again, so the shop detail
    // opened next sees the flag.
    private void setupInternalDeepLink() {
        deeplink.setInternalDeeplink(true);
        session.setDeepLink(deeplink);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            Uri uri = Uri.parse(extras.getString("deep_link_uri"));
            Set<String> queryParameters = uri.getQueryParameterNames();
            String lastPath = extras.getString("lastPath");

            // The prefix check runs first, so "envios-x-delivery" goes to the shop list, not the
            // delivery route.
            if (lastPath.startsWith("envios-")) {
                finishAction();
            } else if (lastPath.endsWith("-delivery")) {
                processDeliveryLink(extras, lastPath, queryParameters);
            } else if (lastPath.endsWith("-menu")) {
                processMenuLink(extras, lastPath);
            } else {
                /* Here we have to differentiate between basic search's results and filter search's results */
                /* Basic search -> no sort, payment methods, nor channels specified */

                refineFilterHelper.setRefineFilterOptions(queryParameters, deeplink, extras);

                if (deeplink.getChannels().length == 0
                        && deeplink.getPaymentMethods().length == 0
                        && deeplink.getSortingOption() == null) {
                    deeplink.setType(DeepLinkType.DEEPLINK_BASIC_RESULTS);
                } else {
                    deeplink.setType(DeepLinkType.DEEPLINK_FILTER_RESULTS);
                }
                finishAction();
            }
        } else {
            finishAction();
        }
    }
}
