/*
 * Base for deep-link handlers. evaluateContinue does nothing for a null source. Otherwise it hands
 * the activity to the subclass's gotoActivity with a fallback (the caller's, or one that opens
 * home and finishes the activity), then finishes the source. The protected checks expose login and
 * country state.
 */
package com.renretix.commons.deeplinks

import android.app.Activity
import com.renretix.commons.flows.main.ApplicationFlows
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.models.extensions.isNull
import org.koin.java.KoinJavaComponent

abstract class BaseDeeplinkHandler {

    /**
     * These fields are resolved from the global Koin context at construction, so CommonsDI.init
     * must run before any handler is created.
     */
    val applicationFlows: ApplicationFlows = KoinJavaComponent.get(ApplicationFlows::class.java)
    val userProperties: UserProperties = KoinJavaComponent.get(UserProperties::class.java)
    val sessionProperties: SessionProperties = KoinJavaComponent.get(SessionProperties::class.java)

    fun evaluateContinue(source: Activity?, failedEvaluation: (() -> Unit)? = null) {
        source?.let {
            gotoActivity(it, failedEvaluation ?: getDefaultFailedEvaluation(it))
            source.finish()
        }
    }

    private fun getDefaultFailedEvaluation(activity: Activity) = {
        applicationFlows.gotoHome(activity)
        activity.finish()
    }

    abstract fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)? = null)

    protected fun userIsLogged() = userProperties.hasUserHash()

    protected fun countryIsSelected() = !sessionProperties.getCountryCode().isNull()
}
