/*
 * Opens the Plus status screen from /plussubscribe links. This needs both a stored user hash and a
 * country. The RE_BRAND_PLUS feature flag is fetched first, and navigation happens only inside its
 * callback. A missing session or country shows a toast and opens the shop list.
 */
package com.renretix.deeplinks.activities

import android.os.Bundle
import android.widget.Toast
import com.renretix.R
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.isNull
import com.renretix.models.models.shopping.CurrentState
import com.renretix.utils.Preferences
import org.koin.android.ext.android.inject

@AppDeepLink("/plussubscribe")
@NoHostDeepLink("//plussubscribe")
@WebDeepLink("/plussubscribe")
class PlusSubscribeDeeplinkerActivity : DeepLinkBaseActivity() {

    private val currentState: CurrentState by inject()
    private val fwfExecutor: FwfExecutor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty hash fails this check just like a null one, and a null country alone is enough
        // to block the link.
        if (Preferences.userHash.isNullOrEmpty() || Preferences.country.isNull()) {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show()
            navigationUtils.gotoShopList(this)
        } else {
            // The deep link is saved on the session only on the signed-in path.
            session.deepLink = deeplink
            fwfExecutor.getFeature(Features.RE_BRAND_PLUS.value) {
                // The flag is written before navigating, so currentState already holds it when the
                // Plus screen is opened.
                currentState.isFwfReBrandPlus = it.isEnabled
                navigationUtils.gotoPlusStatusActivity(this@PlusSubscribeDeeplinkerActivity, "deeplink")
            }
        }
    }
}
