/*
 * Handles the bare /cadenas link. After injection, it stores the injected deep link on the session
 * without setting a type, then opens the deep-link shop list. It does not call finish.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;

/**
 * Activity that handles deeplinks for the Chains listing.
 */
@AppDeepLink("/cadenas")
@NoHostDeepLink("//cadenas")
@WebDeepLink("/cadenas")
public class ChainsDeeplinkerActivity extends DeepLinkBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session.setDeepLink(deeplink);
        this.navigationUtils.gotoShopListDeepLink(this);
    }
}
