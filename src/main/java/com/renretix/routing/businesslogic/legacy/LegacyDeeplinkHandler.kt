/*
 * Routes legacy deeplinks: LegacyDeeplinkViewModel turns an activity's intent or a URI string into
 * navigation events, and each event code is mapped to a legacyNavigationResolver call. In
 * evaluateAndExecute the observer is attached before init is called, on the main dispatcher. Codes
 * without their own branch fall to defaultLegacyRouting. It passes links the delegate supports to
 * LegacyDeeplinkDelegate and sends other links to the shop list plus a browser link. Exceptions
 * raised there end in failedEvaluationFun, which also finishes the activity.
 */
package com.renretix.routing.businesslogic.legacy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.commons.util.functions.launchTask
import com.renretix.routing.R
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler
import com.renretix.routing.businesslogic.legacy.events.LoginEvent
import com.renretix.routing.businesslogic.legacy.events.LogisticEvent
import com.renretix.routing.businesslogic.legacy.events.ReviewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**Use a class that extends from BaseDeeplinkHandler instead.**/
@Deprecated("Used only for legacy deeplinks, new ones must create a concrete" +
    " handler which extends from BaseDeeplinkHandler, and the provide it using Koin DI.")
internal class LegacyDeeplinkHandler(
    private val legacyDeeplinkViewModel: LegacyDeeplinkViewModel,
    private val legacyDeeplinkDelegate: LegacyDeeplinkDelegate
) : BaseDeeplinkHandler(legacy = true) {
    override fun evaluateAndExecute(
        source: Activity?,
        failedEvaluation: (() -> Unit)?,
        uri: String?,
        fromIntent: Boolean,
        finishActivity: Boolean,
    ) {
        launchTask {
            // LifecycleOwner observation and activity access are done on the main thread, so the
            // coroutine switches to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                source?.apply {
                    // Nothing happens for a null source, or when the intent is null and uri is
                    // null or empty. failedEvaluation is never invoked here.
                    if (intent != null ||
                        ((!uri.isNullOrEmpty()))
                    ) {
                        // The cast assumes the activity implements LifecycleOwner; otherwise it
                        // throws. Each call registers an additional observer.
                        legacyDeeplinkViewModel.getNavigationEvents().observe(
                            this as LifecycleOwner,
                            Observer { navEvent ->
                                navigateToLegacyActivities(this, navEvent, uri, fromIntent)
                                // Runs after every emitted event, so the source activity finishes
                                // once navigation has been started.
                                if (finishActivity) finish()
                            },
                        )
                        // With fromIntent true the uri argument is dropped to null, so only the
                        // intent is evaluated.
                        legacyDeeplinkViewModel
                            .init(intent, uri.takeUnless { fromIntent })
                    }
                }
            }
        }
    }

    /**
     * The shop list is started first and the activity finished. Then, if the intent data has a
     * non-empty string form, that link is also opened in a browser.
     */
    override fun failedEvaluationFun(activity: Activity): () -> Unit = {
        legacyNavigationResolver.gotoShopList(activity)
        activity.finish()
        activity.intent?.data?.let {
            if (it.toString().isNotEmpty()) {
                legacyNavigationResolver.gotoBrowserLink(
                    activity = activity,
                    url = it.toString(),
                )
            }
        }
    }

    /**
     * Intentionally empty, since routing is driven by the observer set up in evaluateAndExecute.
     */
    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        // No-op
    }

    internal fun navigateToLegacyActivities(
        activity: Activity,
        navEvent: NavigationEvent<*>,
        uri: String?,
        shouldProcessIntentData: Boolean,
    ) {
        // Each coded branch casts data to a fixed type, for example 10 to LogisticEvent. A
        // mismatched payload throws here, outside defaultLegacyRouting's try.
        when (navEvent.code) {
            1 -> legacyNavigationResolver.gotoShopList(activity)
            13 -> {
                val data = navEvent.data as LoginEvent
                legacyNavigationResolver
                    .goToAuthenticateWithOrder(activity, data.userHash, data.orderHash)
            }

            10 -> {
                val logistic = navEvent.data as LogisticEvent
                legacyNavigationResolver
                    .gotoLogistic(activity, logistic.code, logistic.data)
            }

            11 -> {
                val data = navEvent.data as ReviewEvent
                legacyNavigationResolver
                    .gotoOrderReview(
                        activity = activity,
                        pushReceived = data.pushReceived,
                        userHash = data.userHash,
                        orderHash = data.orderHash,
                        channel = data.channel,
                    )
            }

            12 -> {
                legacyNavigationResolver.gotoOrders(activity)
            }

            else -> defaultLegacyRouting(activity, uri, shouldProcessIntentData)
        }
    }

    private fun defaultLegacyRouting(
        activity: Activity,
        uri: String?,
        shouldProcessIntentData: Boolean,
    ) {
        activity.apply {
            try {
                when {
                    ((intent?.data != null && intent?.data.toString().isNotEmpty())
                            || !uri.isNullOrEmpty()) -> {
                        // With shouldProcessIntentData false and uri "a", the deeplink is "a".
                        // With it true, the intent data string is used. A null value throws and is
                        // caught below.
                        val deeplink = (if (!shouldProcessIntentData) uri else intent?.data?.toString())
                            ?: throw NullPointerException()
                        if (canResolveDeeplink(
                                url = deeplink,
                            )
                        ) {
                            // When the link came from the uri argument, it is written into the
                            // intent only if the intent has no data yet. This lets dispatchFrom
                            // read it from the activity, while existing data is kept.
                            if (!shouldProcessIntentData) {
                                if (intent == null) {
                                    intent = Intent()
                                }
                                intent?.apply {
                                    if (data == null || data.toString()
                                            .isEmpty()
                                    ) {
                                        data = Uri.parse(uri)
                                    }
                                }
                            }
                            legacyDeeplinkDelegate.dispatchFrom(this)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_change)
                        } else {
                            // For unsupported links the shop list is opened before the browser,
                            // and the activity is not finished here.
                            legacyNavigationResolver.gotoShopList(this)
                            legacyNavigationResolver.gotoBrowserLink(
                                activity = activity,
                                url = deeplink,
                            )
                        }
                    }

                    else -> failedEvaluationFun(activity).invoke()
                }
            } catch (e: Exception) {
                // Catches any exception, including the NullPointerException thrown above, and
                // falls back to the failure route.
                failedEvaluationFun(activity).invoke()
            }
        }
    }

    /**
     * Support is decided entirely by the delegate's supportsUri.
     */
    fun canResolveDeeplink(url: String) = legacyDeeplinkDelegate.supportsUri(url)
}
