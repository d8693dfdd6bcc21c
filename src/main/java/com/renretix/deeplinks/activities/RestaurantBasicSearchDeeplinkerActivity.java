/*
 * Handles bare and city-level restaurant links. It reads the original link from the deep_link_uri
 * extra and lets the helper fill the deep link's filter options from its query. It then tags the
 * link as basic or filtered results, stores it in the session and opens the shop list.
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

@AppDeepLink({"", "/restaurantes", "/restaurantes/{cityName}"})
@NoHostDeepLink({"//restaurantes", "//restaurantes/{cityName}"})
@WebDeepLink({"", "/restaurantes", "/restaurantes/{cityName}"})
public class RestaurantBasicSearchDeeplinkerActivity extends DeepLinkBaseActivity {

    HelperMethods refineFilterHelper = new HelperMethods();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Uri uri = Uri.parse(extras.getString("deep_link_uri"));
            Set<String> queryParameters = uri.getQueryParameterNames();

            refineFilterHelper.setRefineFilterOptions(queryParameters, deeplink, extras);

            // No channels, no payment methods and no sorting option mean basic results; any one of
            // them, such as a sorting option alone, makes the link filtered results.
            if (deeplink.getChannels().length == 0 && deeplink.getPaymentMethods().length == 0 && deeplink.getSortingOption() == null) {
                deeplink.setType(DeepLinkType.DEEPLINK_BASIC_RESULTS);
            } else {
                deeplink.setType(DeepLinkType.DEEPLINK_FILTER_RESULTS);
            }
        }

        // With no extras the deep link is stored without a type being set here.
        session.setDeepLink(deeplink);
        navigationUtils.gotoShopListDeepLink(this);
        finish();
    }
}
