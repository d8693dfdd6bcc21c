/*
 * Handles links of the form /cadenas/{chainName}. After the base activity has injected its fields,
 * it marks the shared deep link as a chain link and copies the chain name from the intent extras
 * onto it. It then stores the link on the session and opens the deep-link shop list.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.models.models.deeplinks.DeepLinkType;

/**
 * Activity that handles deeplinks for the Chain Landing.
 */
@AppDeepLink("/cadenas/{chainName}")
@NoHostDeepLink("//cadenas/{chainName}")
@WebDeepLink("/cadenas/{chainName}")
public class ChainLandingDeeplinkerActivity extends DeepLinkBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path value arrives as the "chainName" extra.
        final String chainName = getIntent().getExtras().getString("chainName");
        deeplink.setType(DeepLinkType.DEEPLINK_CHAIN);
        deeplink.setChainName(chainName);
        session.setDeepLink(deeplink);
        navigationUtils.gotoShopListDeepLink(this);
    }

}
