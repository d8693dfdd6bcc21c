/*
 * Picks which login screen to open and opens it, runs the account validation check, and opens the
 * email code screen. Authentication goes through two feature flags in turn: goToAuthentication
 * asks for the IRL flag, and onIrlResultReceived either goes straight to classic login or asks for
 * the IRL_V2 flag. findIrlVersion turns that flag's variation into a LoginVersion, and
 * goLoginVersion starts the matching activity. A/B participation is tracked for each flag before
 * any navigation. The class keeps no state beyond its injected collaborators.
 */
package com.renretix.useraccount.v1.delivery

import android.annotation.SuppressLint
import android.app.Activity

import com.renretix.baseui.utils.ActivityActions
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.fwf.FwfResult
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import com.renretix.useraccount.v1.delivery.emailValidation.CheckCodeActivity
import com.renretix.useraccount.v1.delivery.utils.FeatureFlags
import com.renretix.useraccount.v1.domain.actions.EnsureAccountIsValidated
import com.renretix.useraccount.v2.delivery.IrlActivity
import com.renretix.useraccount.v2.delivery.landing.IRLLandingActivity
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserActivationFlowsImpl(
    private val validationFlow: EnsureAccountIsValidated,
    private val fwfExecutor: FwfExecutor,
    private val tracker: Tracker
) : UserActivationFlows {

    companion object {
        /**
         * Variation value of the IRL_V2 flag that selects LoginVersion.IRL_V2. Any other
         * variation, null included, selects IRL_V1.
         */
        const val SOCIAL_LOGIN = "social_method"
    }

    private fun onIrlResultReceived(irlResult: FwfResult, sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        // The variation label sent here is the enabled value as text, so it is always "true" or
        // "false".
        tracker.trackAbTestParticipated(FeatureFlags.IRL.value, irlResult.isEnabled, irlResult.isEnabled.toString())
        when {
            // Only an enabled IRL flag leads to the second lookup. When it is disabled, the IRL_V2
            // flag is never queried and no participation is tracked for it.
            irlResult.isEnabled -> resolveIrlVersion(sourceActivity, origin, fromCart)
            else -> goLoginVersion(LoginVersion.CLASSIC_LOGIN, sourceActivity, origin, fromCart)
        }
    }

    override fun ensureAccountIsValidated(origin: String, onSuccess: () -> Unit) {
        // Delegates with onFinish set to null, so only onSuccess can fire.
        ensureAccountIsValidated(origin, onSuccess = onSuccess, onFinish = null)
    }

    @SuppressLint("CheckResult")
    override fun ensureAccountIsValidated(origin: String, onSuccess: () -> Unit, onFinish: (() -> Unit)?) {
        // Work runs on the io scheduler and callbacks run on the main thread. onFinish runs once
        // the stream ends, whether it succeeded, reported false or failed (a failed check lets
        // nothing through). onSuccess runs only on true.
        validationFlow(origin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onFinish?.invoke() }
            .subscribe({ validationWasSuccessful ->
                when {
                    validationWasSuccessful -> onSuccess()
                }
            }, { })
    }

    private fun resolveLoginVersion(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        // Navigation happens inside this callback, so the screen opens after the flag result
        // arrives rather than when goToAuthentication returns.
        fwfExecutor.getFeature(FeatureFlags.IRL.value, false, true) { irlResult ->
            onIrlResultReceived(irlResult, sourceActivity, origin, fromCart)
        }
    }

    private fun resolveIrlVersion(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        fwfExecutor.getFeature(FeatureFlags.IRL_V2.value, false, true) { result ->
                tracker.trackAbTestParticipated(FeatureFlags.IRL_V2.value, result.isEnabled, result.variation)
                goLoginVersion(findIrlVersion(result.variation), sourceActivity, origin, fromCart)
        }
    }

    /**
     * Maps a variation to a screen. For example, "social_method" gives IRL_V2, while "control" or
     * null gives IRL_V1.
     */
    private fun findIrlVersion(variation: String?): LoginVersion =
        when (variation) {
            SOCIAL_LOGIN -> LoginVersion.IRL_V2
            else -> LoginVersion.IRL_V1
        }

    private fun goToClassicLogin(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        // AuthLandingActivity is opened with origin and fromCart passed through unchanged.
        sourceActivity.startActivityForResult(
            AuthLandingActivity.getIntent(sourceActivity, origin, fromCart),
            ActivityActions.GO_TO_AUTHENTICATION
        )
    }

    /**
     * Every login version starts with request code GO_TO_AUTHENTICATION, so the caller's result
     * handling cannot tell which screen answered.
     */
    private fun goLoginVersion(loginVersion: LoginVersion, sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        when (loginVersion) {
            // Classic login goes through goToClassicLoginFlow, which only forwards to
            // goToClassicLogin.
            LoginVersion.CLASSIC_LOGIN -> goToClassicLoginFlow(sourceActivity, origin, fromCart)
            LoginVersion.IRL_V1 -> goToV1Flow(sourceActivity, origin, fromCart)
            LoginVersion.IRL_V2 -> goToIrlV2Flow(sourceActivity, origin, fromCart)
        }
    }

    private fun goToClassicLoginFlow(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        goToClassicLogin(sourceActivity, origin, fromCart)
    }

    private fun goToIrlV2Flow(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        // Opens IrlActivity already set to its LANDING screen. IrlActivity is the only destination
        // that takes a screen argument.
        sourceActivity.startActivityForResult(
            IrlActivity.getIntent(sourceActivity, IrlActivity.IrlScreen.LANDING, origin, fromCart),
            ActivityActions.GO_TO_AUTHENTICATION
        )
    }

    private fun goToV1Flow(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        // Opens the IRL_V1 landing screen with the same request code as the other versions.
        sourceActivity.startActivityForResult(IRLLandingActivity.getIntent(sourceActivity, origin, fromCart), ActivityActions.GO_TO_AUTHENTICATION)
    }

    /**
     * Entry point for authentication. It returns at once, and the activity is started later from
     * the flag callbacks.
     */
    override fun goToAuthentication(sourceActivity: Activity, origin: String?, fromCart: Boolean) {
        resolveLoginVersion(sourceActivity, origin, fromCart)
    }

    override fun checkEmailValidationCode(sourceActivity: Activity, code: String) {
        // Started without a request code, so no result comes back to sourceActivity. The code
        // string is passed to CheckCodeActivity as given.
        sourceActivity.startActivity(CheckCodeActivity.getIntent(sourceActivity, code))
    }

    /**
     * The three screens goLoginVersion can open. Classic login is reached only through a disabled
     * IRL flag.
     */
    enum class LoginVersion {
        CLASSIC_LOGIN, IRL_V1, IRL_V2
    }

}
