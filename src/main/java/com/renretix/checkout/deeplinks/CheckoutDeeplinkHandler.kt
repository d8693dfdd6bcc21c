/*
 * Handles the checkout deep link under the app, web and host-less schemes, sending a logged-in
 * user who has a selected shop to checkout and otherwise running the optional failure callback.
 */
package com.renretix.checkout.deeplinks

import android.app.Activity

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

@AppDeepLink("/checkout/main")
@WebDeepLink("/checkout/main")
@NoHostDeepLink("//checkout/main")
internal class CheckoutDeeplinkHandler : BaseDeeplinkHandler() {

    private val rootScope = getKoin().rootScope
    /**
     * Both dependencies are resolved lazily from the root Koin scope on first use.
     */
    private val navigationUtils: NavigationCommandI by lazy { rootScope.get() }
    private val checkoutStateRepository: CheckoutStateRepository by lazy { rootScope.get() }

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        if (userIsLogged() && checkoutStateRepository.getSelectedShop() != null) {
            // A missing parameter, or any value other than "true" in any case, gives false, so
            // "yes" or "1" also gives false.
            val comeFromShopDetail = queryParams["comeFromShopDetail"]?.toBoolean() ?: false
            navigationUtils.gotoCheckOut(source, comeFromShopDetail)
        } else {
            failedEvaluation?.invoke()
        }
    }
}
