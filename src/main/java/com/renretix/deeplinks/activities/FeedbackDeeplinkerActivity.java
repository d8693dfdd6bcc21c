/*
 * Handles the /giveFeedback link. It types the injected deep link as a feedback link and stores it
 * on the session. It then opens the plain shop list rather than the deep-link variant, and
 * finishes.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.models.models.deeplinks.DeepLinkType;

@AppDeepLink("/giveFeedback")
@NoHostDeepLink("//giveFeedback")
@WebDeepLink("/giveFeedback")
public class FeedbackDeeplinkerActivity extends DeepLinkBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deeplink.setType(DeepLinkType.DEEPLINK_FEEDBACK);
        session.setDeepLink(deeplink);
        navigationUtils.gotoShopList(this);
        finish();
    }
}
