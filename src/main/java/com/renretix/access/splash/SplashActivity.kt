/*
 * Runs the app's start screen. onCreate picks one of two setups from a process-wide flag, and both
 * call super.onCreate before getting SplashViewModel and running its init with the activity
 * intent. The view model answers through navigation events. Each event's code chooses deeplink
 * routing, an init-error dialog, the walkthrough, a version dialog or an expired-data dialog. A
 * dialog retry, a pending retry in onRestart and the expired-data accept each run init again with
 * the current intent. Closing the update message or the version dialog resumes the start through
 * onAppUpdateDismissed.
 */
package com.renretix.access.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renretix.R
import com.renretix.access.ExpiredDataDialogManager
import com.renretix.activities.dialogs.AppInitDialog
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ActivityActions
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.handlers.AppboyEventHandler
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.routing.businesslogic.legacy.helpers.LegacyActivityDeeplinkSetup
import com.renretix.utils.BuildConfigUtils
import com.renretix.utils.Preferences
import com.renretix.versioning.VersioningDialog

import org.koin.android.ext.android.inject

class SplashActivity : BaseMVVMActivity(), VersioningDialog.VersioningDialogCallback,
        ExpiredDataDialogManager.DialogClick {

    companion object {
        private const val CUSTOMER = "customer"
        private const val PROSPECT = "prospect"

        /**
         * Builds the launch intent and carries the flag as the boolean extra "is_deeplinking".
         */
        @JvmStatic
        fun getIntent(sourceActivity: Activity, isDeepLink: Boolean): Intent {
            val intent = Intent(sourceActivity, SplashActivity::class.java)
            intent.putExtra("is_deeplinking", isDeepLink)
            return intent
        }
    }

    private lateinit var splashViewModel: SplashViewModel
    /**
     * Set by event code 5 while the unavailable-service screen is up. onRestart reads it and
     * clears it, so returning runs init once.
     */
    private var retryInitOnReturn = false
    private val versioningDialog: VersioningDialog by inject()
    private val expiredDataDialogManager: ExpiredDataDialogManager by inject()
    private val deeplinkRouter: DeeplinkRouter by inject()
    private val legacyDeeplinkSetupHelper: LegacyActivityDeeplinkSetup by inject()

    /**
     * finish comes first, so a back press from the walkthrough does not land on the splash again.
     */
    private fun goToWalkthroughScreen() {
        finish()
        splashViewModel.navigationUtils.goToWalkThrough(this)
    }

    /**
     * Used on the first creation in the process. Setting the static flag sends later creations to
     * initializedEnvironment. super.onCreate is called here because onCreate itself skips it. The
     * prospect flag is cleared once read, so the prospect status is sent a single time and later
     * launches report customer.
     */
    private fun initializeAndStart(savedInstanceState: Bundle?) {
        BaseInitializedActivity.initialized = true
        BaseInitializedActivity.useLightMode = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        showVersionInfo()
        splashViewModel = getViewModelKoin(SplashViewModel::class)
        splashViewModel.init(intent)
        if (Preferences.usesAppboy) {
            if (Preferences.appboyProspect) {
                Preferences.appboyProspect = false
                AppboyEventHandler.appUserStatus(this, PROSPECT)
            } else AppboyEventHandler.appUserStatus(this, CUSTOMER)
        }
    }

    /**
     * Used on later creations in the same process. The theme must be set before super.onCreate to
     * apply, and API 26 alone gets its own variant. This path shows no version label and reports
     * no user status.
     */
    private fun initializedEnvironment(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.RenreTixTransparentSplashTheme_Api26)
        } else {
            setTheme(R.style.RenreTixTransparentSplashTheme)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transparent_layout)
        splashViewModel = getViewModelKoin(SplashViewModel::class)
        splashViewModel.init(intent)
    }

    private fun showAppInitError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        val dialog: AppInitDialog = AppInitDialog.newInstance(error)
        dialog.setRetriable(retriableCommand)
        dialog.show(supportFragmentManager, 129.toString())
    }

    private fun showExpiredDataDialog() {
        expiredDataDialogManager.create(supportFragmentManager, this)
    }

    private fun showVersionDialog() {
        versioningDialog.newInstance(this, supportFragmentManager, this)
    }

    /**
     * Only the demo and night flavors show the label; other flavors leave the view as the layout
     * has it. Night also tints the label background and turns the text white.
     */
    private fun showVersionInfo() {
        if (BuildConfigUtils.isDemoFlavor()) {
            findViewById<TextView>(R.id.textViewSplashIsDemo).text = getString(R.string.splash_is_demo,
                    "4.21.12.2", 649)
            findViewById<TextView>(R.id.textViewSplashIsDemo).visibility = View.VISIBLE
        } else if (BuildConfigUtils.isNightFlavor()) {
            findViewById<TextView>(R.id.textViewSplashIsDemo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewSplashIsDemo).text = getString(R.string.splash_is_night,
                    "4.21.12.2", 649)
            findViewById<TextView>(R.id.textViewSplashIsDemo).background.setTint(ContextCompat.getColor(this,
                    R.color.night_primary_color))
            findViewById<TextView>(R.id.textViewSplashIsDemo).setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * API 22 and up take the platform referrer, and older versions ask the legacy helper.
     */
    override fun getReferrer(): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            uri = super.getReferrer()
        } else {
            uri = legacyDeeplinkSetupHelper.prelollipopReferrer(this)
        }
        return uri
    }

    fun navigate() {
        deeplinkRouter.resolveDeeplink(this)
    }

    /**
     * The referrer is tracked for every event before the switch, so codes not listed here get only
     * that tracking.
     */
    override fun navigation(it: NavigationEvent<*>) {
        legacyDeeplinkSetupHelper.trackReferrer(this)
        when (it.code) {
            1 -> navigate()

            // With the unavailable-service screen up, its "Try again" runs the init again (onRestart).
            5 -> if (Preferences.isShowingError503) retryInitOnReturn = true
                else showAppInitError(ErrorDialogConfiguration.APP_INIT_ERROR,
                    object : Retriable {
                        // Reruns init with the current intent, which may be newer than the launch
                        // one after onNewIntent.
                        override fun retry() {
                            splashViewModel.init(intent)
                        }
                    })

            6 -> goToWalkthroughScreen()

            3 -> showVersionDialog()

            4 -> showExpiredDataDialog()
        }
    }

    /**
     * The flag lives in process memory, so a fresh process always gets the full splash path.
     */
    @SuppressLint("MissingSuperCall") // super.onCreate is called by the environment setup methods
    override fun onCreate(savedInstanceState: Bundle?) {
        if (BaseInitializedActivity.initialized) initializedEnvironment(savedInstanceState)
        else initializeAndStart(savedInstanceState)
    }

    /**
     * Runs when the activity comes back from stopped, for example after the unavailable-service
     * screen closes.
     */
    override fun onRestart() {
        super.onRestart()
        if (retryInitOnReturn) {
            retryInitOnReturn = false
            splashViewModel.init(intent)
        }
    }

    /**
     * Logout comes first, so the next init sees no stored user.
     */
    override fun onExpiredDataAcceptDialog() {
        splashViewModel.logoutExpiredUser()
        // The cleared user goes on as a guest: the init runs again without the stale session.
        splashViewModel.init(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The full-screen update message (VersioningDialog's request) closed: the start goes on.
        if (requestCode == ActivityActions.DIALOG_VERSIONING) splashViewModel.onAppUpdateDismissed()
    }

    /**
     * setIntent makes later init calls (retry, onRestart, expired accept) read this newest intent.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
    }

    /**
     * The version dialog closing resumes the start the same way as the update message closing.
     */
    override fun onVersioningCloseDialog() {
        splashViewModel.onAppUpdateDismissed()
    }
}
