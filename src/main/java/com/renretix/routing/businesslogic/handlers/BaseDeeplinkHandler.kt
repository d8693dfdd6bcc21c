/*
 * Shared base for deeplink handlers. evaluateAndExecute parses the URL into uri and queryParams,
 * then runs the executePreNavigate hook through launchTask. On the main dispatcher it then calls
 * the subclass's gotoActivity, finishes the source if asked and applies the transition. Subclasses
 * read the parsed uri and queryParams in gotoActivity and invoke failedEvaluation when they cannot
 * route. Collaborators are fetched from Koin when the handler is constructed.
 */
package com.renretix.routing.businesslogic.handlers

import android.app.Activity
import android.net.Uri
import com.renretix.commons.flows.main.ApplicationFlows
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.extensions.isNull
import com.renretix.routing.R
import com.renretix.routing.commons.DeeplinkLegacyNavigationResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.java.KoinJavaComponent

abstract class BaseDeeplinkHandler(protected val legacy: Boolean = false) : DeeplinkHandlerOps, KoinComponent {
    /**
     * These lookups run at construction, so the Koin definitions must exist before any handler is
     * created.
     */
    protected val applicationFlows: ApplicationFlows = KoinJavaComponent.get(ApplicationFlows::class.java)
    protected val legacyNavigationResolver: DeeplinkLegacyNavigationResolver =
        KoinJavaComponent.get(DeeplinkLegacyNavigationResolver::class.java)
    protected var uri: Uri? = null
    protected val userProperties: UserProperties = KoinJavaComponent.get(UserProperties::class.java)
    protected val sessionProperties: SessionProperties = KoinJavaComponent.get(SessionProperties::class.java)
    protected var queryParams = mutableMapOf<String, String>()

    override fun evaluateAndExecute(
        source: Activity?,
        failedEvaluation: (() -> Unit)?,
        uri: String?,
        fromIntent: Boolean,
        finishActivity: Boolean,
    ) {
        extractParamsFromUrl(uri)

        launchTask {
            executePreNavigate()
            // Navigation waits for the hook to finish. With a null source nothing navigates, but
            // the hook still runs.
            withContext(Dispatchers.Main) {
                source?.let {
                    gotoActivity(it, failedEvaluation ?: failedEvaluationFun(it))
                    if (finishActivity) it.finish()
                    // Android applies a pending transition only when it is called right after
                    // starting or finishing an activity, so it comes last here.
                    animPendingTransition(it)
                }
            }
        }
    }

    open fun failedEvaluationFun(activity: Activity): () -> Unit = getDefaultFailedEvaluation(activity)

    open fun animPendingTransition(activity: Activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.no_change)
    }

    open suspend fun executePreNavigate() {}

    private fun extractParamsFromUrl(url: String?) {
        // Parameters are cleared on every call, but uri keeps its previous value when url is null.
        queryParams.clear()
        url?.let {
            uri = Uri.parse(it)
            uri?.let {
                for (key in it.getQueryParameterNames()) {
                    // getQueryParameter returns the first decoded value, so a repeated key keeps
                    // only its first occurrence.
                    queryParams[key] = it.getQueryParameter(key)!!
                }
            }
        }
    }

    protected fun userIsLogged(): Boolean = userProperties.hasUserHash()
    protected fun countryIsSelected(): Boolean = !sessionProperties.countryCode.isNull()

    /**
     * The fallback opens home and finishes the activity. It then passes the activity's incoming
     * intent data, if any, to the browser-link resolver.
     */
    private fun getDefaultFailedEvaluation(activity: Activity): () -> Unit {
        return {
            applicationFlows.gotoHome(activity)
            activity.finish()
            activity.intent?.let { activityIntent ->
                activityIntent.data?.let {
                    legacyNavigationResolver.gotoBrowserLink(activity, it.toString())
                }
            }
        }
    }

    abstract fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)? = null)
}
