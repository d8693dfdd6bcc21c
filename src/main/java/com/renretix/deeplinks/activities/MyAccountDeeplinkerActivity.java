/*
 * Handles /myAccount links. If the stored user hash is not empty, it opens the account screen.
 * Otherwise it shows a long toast and opens the shop list. The injected deep link is not stored on
 * the session, and the activity does not call finish.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.renretix.R;
import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.utils.Preferences;

@AppDeepLink("/myAccount")
@NoHostDeepLink("//myAccount")
@WebDeepLink("/myAccount")
public class MyAccountDeeplinkerActivity extends DeepLinkBaseActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Preferences.getUserHash().equals("")) {
            navigationUtils.gotoAccount(this, true);
        } else {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show();
            navigationUtils.gotoShopList(this);
        }
    }
}
