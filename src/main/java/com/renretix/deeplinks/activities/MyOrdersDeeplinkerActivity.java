/*
 * Handles /myOrders links. When the extras contain an "o" key, it copies the "o" and "u" values
 * onto the injected deep link as order and user hashes. It stores the link on the session in every
 * case. It then opens the orders screen if the stored user hash is not empty; otherwise it shows a
 * long toast and opens the shop list.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.renretix.R;
import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.utils.Preferences;

@AppDeepLink("/myOrders")
@NoHostDeepLink("//myOrders")
@WebDeepLink("/myOrders")
public class MyOrdersDeeplinkerActivity extends DeepLinkBaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // "u" is read only when "o" is present; if "u" is absent, Bundle.getString returns
            // null and the user hash is set to null.
            if (extras.containsKey("o")) {
                final String o = extras.getString("o");
                final String u = extras.getString("u");
                deeplink.setOrderHash(o);
                deeplink.setUserHash(u);
            }
        }
        session.setDeepLink(deeplink);
        if (!Preferences.getUserHash().equals("")) {
            navigationUtils.gotoOrders(this, true);
        } else {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show();
            navigationUtils.gotoShopList(this);
        }
    }
}
