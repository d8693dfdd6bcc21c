/*
 * Sends /subscriptions links to the account screen along with the program extra. When no user hash
 * is stored, it shows a toast and opens the shop list.
 */
package com.renretix.deeplinks.activities

import android.os.Bundle
import android.widget.Toast
import com.renretix.R
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.models.enums.Origin
import com.renretix.utils.Preferences

@AppDeepLink("/subscriptions")
@NoHostDeepLink("//subscriptions")
@WebDeepLink("/subscriptions")
class SubscriptionDeeplinkerActivity : DeepLinkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The program value may be null, and it is passed on unchanged.
        val program = intent.extras?.getString("program")
        if (Preferences.userHash.isNullOrEmpty()) {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show()
            navigationUtils.gotoShopList(this)
        } else {
            // The deep link is recorded on the session only when a user hash exists.
            session.deepLink = deeplink
            navigationUtils.gotoAccount(this, true, program, Origin.SUBSCRIPTION_DEEPLINK)
        }
    }
}
