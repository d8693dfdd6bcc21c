/*
 * Handles the wallet home deep link for app, no-host and web forms. It requires a logged-in user
 * and a selected country, then reads a feature flag asynchronously. If the flag is on, it opens
 * MovementsActivity; if either check fails, it calls failedEvaluation. The flag result is also
 * written into the shared CurrentState.
 */
package com.renretix.wallet.delivery.deeplinks

import android.app.Activity
import android.content.Intent
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.models.shopping.CurrentState
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler
import com.renretix.wallet.delivery.movements.MovementsActivity
import com.renretix.wallet.infrastructure.WalletFwfFeatures
import org.koin.java.KoinJavaComponent

@AppDeepLink("/wallet/home")
@NoHostDeepLink("//wallet/home")
@WebDeepLink("/wallet/home")
class WalletHomeDeepLinkHandler : BaseDeeplinkHandler() {
    /**
     * These are resolved from Koin when the handler is constructed, so both bindings must already
     * be registered at that point.
     */
    private val currentState = KoinJavaComponent.get(CurrentState::class.java)
    private val fwfExecutor = KoinJavaComponent.get(FwfExecutor::class.java)

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        if (userIsLogged() && countryIsSelected()) {
            fwfExecutor.getFeature(WalletFwfFeatures.WALLET_MVP.value, defaultValue = false, trackResponse = false) { flow ->
                currentState.isFwfWallet = flow.isEnabled
                if(flow.isEnabled) {
                    val intent = Intent(source, MovementsActivity::class.java).apply {
                        // The new intent reuses the source intent's flags, and the whole source
                        // extras bundle is nested under BUNDLE_EXTRA. MovementsActivity must
                        // therefore read the extras from that key.
                        addFlags(source.intent.flags)
                        putExtra(BUNDLE_EXTRA, source.intent.extras)
                    }
                    source.startActivity(intent)
                } else {
                    failedEvaluation?.invoke()
                }
            }
        } else failedEvaluation?.invoke()
    }

    companion object {
        const val BUNDLE_EXTRA = "bundle_extra"
    }
}
