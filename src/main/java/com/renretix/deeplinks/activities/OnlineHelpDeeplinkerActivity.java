/*
 * Routes the online-help deep link to the help chat when a user is logged in, or to the shop list
 * with a notice when not. Order id, origin and type are read from the intent extras only when an
 * orderId extra is present; otherwise all three stay null and are passed on as null.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.renretix.R;
import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.utils.Preferences;

@AppDeepLink({"/onlinehelp"})
@NoHostDeepLink({"//onlinehelp"})
@WebDeepLink({"/onlinehelp"})
public class OnlineHelpDeeplinkerActivity extends DeepLinkBaseActivity {
    /* Here we write the needed code in order to redirect to a particular screen inside the app */
    private String type;
    private String origin;
    private Long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            if (extras.containsKey("orderId")) {

                origin = extras.getString("origin");
                type = extras.getString("type");
                try {
                    // An orderId extra that does not parse as a long, such as "12a", leaves the
                    // order id null while origin and type are still passed on.
                    orderId = Long.valueOf(extras.getString("orderId"));
                } catch (NumberFormatException e) {
                    orderId = null;
                }

            }

        }

        if (!Preferences.getUserHash().equals("")) { /* If you are logged */
            navigationUtils.gotoHelpChat(this, orderId, origin, type, true);
        } else { /* If you are not logged */
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show();
            navigationUtils.gotoShopList(this);
        }

    }
}
