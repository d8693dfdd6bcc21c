/*
 * Handles the newsfeed deep link: it tags the injected deep link as DEEPLINK_NEWS_FEED and stores
 * it in the session before opening the shop list, so that screen can read it, then closes itself.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.models.models.deeplinks.DeepLinkType;

@AppDeepLink({"/newsfeed"})
@NoHostDeepLink({"//newsfeed"})
@WebDeepLink({"/newsfeed"})
public class NewsfeedDeeplinkerActivity extends DeepLinkBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deeplink.setType(DeepLinkType.DEEPLINK_NEWS_FEED);
        session.setDeepLink(deeplink);

        navigationUtils.gotoShopListDeepLink(this);
        finish();
    }
}
