/*
 * Routes /mysettings links to the account screen when a user hash is stored. Otherwise it shows a
 * session-not-started toast and opens the shop list.
 */
package com.renretix.deeplinks.activities

import android.os.Bundle
import android.widget.Toast
import com.renretix.R
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.utils.Preferences

@AppDeepLink("/mysettings")
@NoHostDeepLink("//mysettings")
@WebDeepLink("/mysettings")
class MySettingsDeeplinkerActivity : DeepLinkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored empty hash counts as no session, the same as a missing one.
        if (Preferences.userHash.isNullOrEmpty()) {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show()
            navigationUtils.gotoShopList(this)
        } else {
            navigationUtils.gotoAccount(this, true, true)
        }
    }
}
