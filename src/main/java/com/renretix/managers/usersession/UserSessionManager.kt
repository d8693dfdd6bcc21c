/*
 * Keeps the legacy Session and the newer profile Session in step with Preferences, reporting,
 * personalization and FwfManager when a user logs in or out. login fills the legacy session,
 * publishes the user through sessionUser, stores the token and the user's identity in Preferences
 * and tags reporting. logout undoes these steps and sets sessionUser back to null.
 */
package com.renretix.managers.usersession

import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginManager
import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.global.PersonalizationManagerI
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.models.Session
import com.renretix.models.models.profile.User
import com.renretix.models.models.shopping.CurrentState
import com.renretix.utils.Preferences
import javax.inject.Inject

class UserSessionManager @Inject constructor(
    private val oldSession: Session,
    session: com.renretix.models.models.profile.Session,
    private val currentState: CurrentState,
    private val personalizationManager: PersonalizationManagerI,
    private val reportHandler: ReportHandlerInterface,
) {

    // old user session components that are still to delete
    var sessionUser = MutableLiveData<User?>()

    // new user session components
    var sessionInfo: MutableLiveData<com.renretix.models.models.profile.Session> = MutableLiveData(session)

    /**
     * Reads only the legacy session, not sessionInfo.
     */
    val isUserLogged: Boolean
        get() = oldSession.isLogged

    fun login(user: User?, accessToken: String) {
        // Set-up old user session
        oldSession.setUpSessionFromUserInformation(user)
        // Locations held before this login are dropped.
        oldSession.myLocations.clear()

        // postValue delivers on the main thread later, so observers may see the user only after
        // login returns.
        sessionUser.postValue(user)
        Preferences.apiToken = accessToken
        user?.let {
            Preferences.userHash = user.hash
            Preferences.isNewUser = user.newUserCreated
            // A null id is stored as 0.
            Preferences.userId = user.id ?: 0L
            //Authenticating reporting
            reportHandler.setUserId(user.id.toString())
            reportHandler.setUserEmail(user.email)
            reportHandler.setUserName("${user.name} ${user.lastName}")
        }

        //personalization
        personalizationManager.setupPersonalization()

        //Set user for FWF
        FwfManager.setUserData(user)
    }

    /**
     * reinitialize reaches only the first Preferences.logout call below.
     */
    fun logout(reinitialize: Boolean = false) {
        oldSession.logout()
        // Update the new user session components
        sessionInfo.value?.logout()

        // De-authenticating reporting manager
        currentState.clear()
        Preferences.logout(reinitialize)
        reportHandler.clearAllData()
        currentState.clear()
        Preferences.logout()

        FwfManager.clearUserData()
        LoginManager.getInstance().logOut()
        // setValue, unlike postValue in login, must be called on the main thread, so logout has to
        // run there.
        sessionUser.value = null

        //delete data in personalization
        personalizationManager.clearData()
    }
}
