/*
 * Routes the bills home deep link to one of three outcomes. A user who is not logged in is sent to
 * authentication. A logged-in user with a selected country gets PayBillActivity, launched only
 * after an asynchronous feature-flag lookup returns. Otherwise the caller's failure callback runs.
 */
package com.renretix.wallet_npo.bills.deeplinks

import android.app.Activity
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.fwf.FwfResult
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler
import com.renretix.wallet_npo.bills.delivery.pay.PayBillActivity
import com.renretix.wallet_npo.infraestructure.NpoFwfFeatures
import org.koin.java.KoinJavaComponent

@AppDeepLink("/bills/home")
@NoHostDeepLink("//bills/home")
@WebDeepLink("/bills/home")
class BillDeepLinkHandler : BaseDeeplinkHandler() {
    /**
     * Both dependencies are resolved from Koin when the handler is constructed, so Koin must
     * already be started by then.
     */
    private val fwfExecutor: FwfExecutor = KoinJavaComponent.get(FwfExecutor::class.java)
    private val userActivationFlows: UserActivationFlows = KoinJavaComponent.get(UserActivationFlows::class.java)
    public override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        if (!userIsLogged()) {
            userActivationFlows.goToAuthentication(
                source, null, false
            )
        } else if (countryIsSelected()) {
            // The activity is started only inside this callback, so the launch waits for the flag
            // result, and its isEnabled value is passed into the intent.
            fwfExecutor.getFeature(
                NpoFwfFeatures.NPO_BILLS.value, false, false, true
            ) { fwfResult: FwfResult ->
                val intent = PayBillActivity.getIntent(source, fwfResult.isEnabled)
                source.startActivity(intent)
            }
        } else {
            // Reached when the user is logged in but no country is selected; a null callback means
            // nothing happens.
            failedEvaluation?.invoke()
        }
    }
}
