/*
 * Handles the bare /comidas link. It types the injected deep link as a food link, stores it on the
 * session, opens the deep-link shop list and then finishes this activity.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.models.models.deeplinks.DeepLinkType;

@AppDeepLink("/comidas")
@NoHostDeepLink("//comidas")
@WebDeepLink("/comidas")
public class FoodDeeplinkerActivity extends DeepLinkBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deeplink.setType(DeepLinkType.DEEPLINK_FOOD);
        session.setDeepLink(deeplink);
        navigationUtils.gotoShopListDeepLink(this);
        finish();
    }
}
