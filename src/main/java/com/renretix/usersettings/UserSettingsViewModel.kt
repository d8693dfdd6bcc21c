/*
 * Keeps the phone state for the user-settings screen. It reads the stored number and its verified
 * flag from the inherited session and loads the phone-validation feature flag. That flag is
 * written to CurrentState and to a LiveData the screen observes. userPhoneChanged reads the flag
 * back from CurrentState, so it only reflects the flag once the load callback has run.
 */
package com.renretix.usersettings

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Strings
import com.renretix.access.AppInitManager
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.CurrentState
import javax.inject.Inject
import org.koin.core.inject

class UserSettingsViewModel @Inject constructor(
    private val currentState: CurrentState,
    private val fwfExecutor: FwfExecutor
) : BaseViewModel() {

    val phone = MutableLiveData<String>()

    private val phoneValidation = MutableLiveData<Boolean>()

    private val appInitManager: AppInitManager by inject()

    fun getUserPhone(): String = session.userMobile ?: String.empty()

    fun invalidateAppInitCache() {
        appInitManager.clearCache()
    }

    fun isPhoneValidationEnabled() = phoneValidation

    fun isPhoneVerified(): Boolean = session.isPhoneVerified

    fun loadPhoneValidationFeatureFlag() {
        fwfExecutor.getFeature(
            Features.PHONE_VALIDATION_MY_ACCOUNT.value,
            false,
            true,
            true
        ) {
            // The flag is also stored in CurrentState so that userPhoneChanged can read it
            // synchronously; postValue lets the callback run off the main thread.
            currentState.setFwfPhoneValidationMyAccount(it.isEnabled)
            phoneValidation.postValue(
                it.isEnabled
            )
        }
    }

    fun saveMobilePhone(mobile: String) {
        phone.postValue(mobile)
        // SMS reception is turned on only for a non-empty number.
        session.setUserReceiveSMS(mobile != String.empty())
    }

    /**
     * With the flag off, this is true when exactly one phone is empty, or when both are set and
     * newPhone differs from the session number. For example, old "1", new "2" and session "2"
     * gives false. With the flag on, only oldPhone is compared against the session number.
     */
    fun userPhoneChanged(oldPhone: String?, newPhone: String?): Boolean =
        if (currentState.isFwfPhoneValidationMyAccount) {
            oldPhone != session.userMobile
        } else !(Strings.isNullOrEmpty(oldPhone) == Strings.isNullOrEmpty(newPhone)
                && (Strings.isNullOrEmpty(oldPhone) || newPhone == session.userMobile))
}
