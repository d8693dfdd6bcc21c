package com.renretix.raf.delivery.deeplinks

import android.app.Activity
import com.renretix.raf.delivery.referafriend.ReferAFriendActivity
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

/**
 * Opens the refer-a-friend screen for a logged user with a country; otherwise the evaluation fails.
 */
class RafDeepLinkHandler : BaseDeeplinkHandler() {
    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        if (userIsLogged() && countryIsSelected()) {
            source.startActivity(ReferAFriendActivity.getIntent(source))
        } else {
            failedEvaluation?.invoke()
        }
    }
}
