/*
 * Handles /comidas/{categoria} links. It reads the category and the full link URI from the extras,
 * applies the URI's query parameter names as refine filters on the deep link, and records the
 * category. The link is then typed, stored on the session and followed to the deep-link shop list
 * before the activity finishes.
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

@AppDeepLink("/comidas/{categoria}")
@NoHostDeepLink("//comidas/{categoria}")
@WebDeepLink("/comidas/{categoria}")
public class FoodCategoryDeeplinkerActivity extends DeepLinkBaseActivity {

    HelperMethods helperMethods = new HelperMethods();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        // Without extras, the filters and the category are skipped, but the link is still typed,
        // stored and followed.
        if (extras != null) {
            final String foodCategory = extras.getString("categoria");
            final String uri = extras.getString("deep_link_uri");
            final Uri uriSource = Uri.parse(uri);
            // For a link ending in ?a=1&b=2, the set holds a and b; the values themselves are not
            // read here.
            Set<String> names = uriSource.getQueryParameterNames();
            helperMethods.setRefineFilterOptions(names, deeplink, extras);
            deeplink.setFoodCategory(foodCategory);
        }
        deeplink.setType(DeepLinkType.DEEPLINK_CATEGORY_FOOD);
        session.setDeepLink(deeplink);
        navigationUtils.gotoShopListDeepLink(this);
        finish();
    }
}
