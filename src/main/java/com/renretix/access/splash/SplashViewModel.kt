/*
 * Turns splash startup into a single navigation event. init checks the launching intent for a
 * dynamic link and hands its URL, possibly null, to app initialization inside a view-model task.
 * The initialization result is mapped to a version, error or expiry event, or to the app flow. The
 * app flow uses install and walkthrough preferences to choose the walkthrough or the launcher.
 * Events go out through the navigation stream inherited from BaseViewModel.
 */
package com.renretix.access.splash

import android.content.Intent
import android.util.ArrayMap
import com.renretix.access.AppInitSetterWrapper
import com.renretix.access.deeplink.DynamicLinksManager
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.models.models.shopping.CurrentState
import com.renretix.services.core.AppInitialization
import com.renretix.services.core.AppInitialization.Result
import com.renretix.tracking.TrackingManager
import com.renretix.utils.Preferences
import org.koin.core.inject

class SplashViewModel: BaseViewModel() {

    private val appInitialization: AppInitialization by inject()
    private val appInitSetterWrapper: AppInitSetterWrapper by inject()
    private val currentState: CurrentState by inject()
    private val trackingManager: TrackingManager by inject()

    private val dynamicLinksManager: DynamicLinksManager by inject()

    companion object {
        const val SHOPLIST_EVENT = 1
        const val VERSION_EVENT = 3
        const val EXPIRE_EVENT = 4
        const val ERROR_EVENT = 5
        const val WALKTHROUGH_EVENT = 6
        const val EXTERNAL_DYNAMIC_LINK = "peyaandroid.page.link"
    }

    fun init(intent: Intent?) {
        // Initialization runs only inside this callback, so it always waits for the dynamic-link
        // check to finish.
        dynamicLinksManager.checkDynamicLink(intent) { deeplinkUrl ->
            processInitResult(deeplinkUrl)
        }
    }

    private fun processInitResult(deeplinkUrl: String?) {
        launchTaskViewModel {
            val result = appInitialization.initialize(deeplinkUrl)

            // Both update results share VERSION_EVENT. Any Result not matched here posts nothing,
            // so no navigation follows.
            if (result == Result.SuggestUpdate || result == Result.ForceUpdate) {
                navigation.postValue(NavigationEvent(VERSION_EVENT))
            } else if (result == Result.Initialized) {
                startAppFlow()
            } else if (result == Result.InitializationError) {
                navigation.postValue(NavigationEvent(ERROR_EVENT))
            } else if (result == Result.SessionExpired) {
                navigation.postValue(NavigationEvent(EXPIRE_EVENT))
            }
        }
    }

    fun startAppFlow() {
        if (!Preferences.isNewInstall) {
            gotoLauncher()
        } else {
            // The walkthrough shows at most once, because the flag is cleared before navigating.
            // For example, on a new install with the flag on, the first call goes to the
            // walkthrough and any later call goes to the launcher. The == true check treats a null
            // flag as false.
            if (currentState.isFwfShowWalkthrough() && Preferences.showWalkthroughScreen == true) {
                Preferences.showWalkthroughScreen = false
                goToWalkthrough()
            } else {
                gotoLauncher()
            }
        }
    }

    /**
     * Resumes the flow as if initialization had returned Initialized.
     */
    fun onAppUpdateDismissed() {
        startAppFlow()
    }

    fun logoutExpiredUser() {
        trackLogoutAccepted()
        appInitSetterWrapper.logout()
    }

    private fun trackLogoutAccepted() {
        val arrayProperties: Map<String, String?> = ArrayMap<String, String>().apply {
            this["modalType"] = "error_401"
            this["action"] = "continue"
            this["clickLocation"] = "button"
        }
        trackingManager.createEvent("modal_closed").addProperties(arrayProperties).send()
    }

    private fun gotoLauncher() {
        navigation.postValue(NavigationEvent(SHOPLIST_EVENT))
    }

    private fun goToWalkthrough() {
        navigation.postValue(NavigationEvent(WALKTHROUGH_EVENT))
    }
}
