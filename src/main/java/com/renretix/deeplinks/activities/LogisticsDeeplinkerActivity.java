/*
 * Handles /logistics links by opening the order status detail directly. It passes the "code" extra
 * and the whole link URI as a string. Nothing is stored on the session, and the activity finishes
 * afterwards.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;

@AppDeepLink("/logistics")
@NoHostDeepLink("//logistics")
@WebDeepLink("/logistics")
public class LogisticsDeeplinkerActivity extends DeepLinkBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        final String url = getIntent().getData().toString();
        final String code = extras.getString("code");
        navigationUtils.gotoOrderStatusDetail(this, code, url);
        finish();
    }
}
