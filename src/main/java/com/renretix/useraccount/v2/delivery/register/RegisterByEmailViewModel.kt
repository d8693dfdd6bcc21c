/*
 * Holds the state of the registration info step. It records tracking events, keeps the entered
 * first and last name in LiveData, and emits a navigation event to the password step. Views
 * observe the read-only LiveData, and only this class writes the mutable copies.
 */
package com.renretix.useraccount.v2.delivery.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.model.User
import io.reactivex.disposables.CompositeDisposable

class RegisterByEmailViewModel(private val tracker: Tracker) : ViewModel() {

    private val mutableIsRequestInProgress = MutableLiveData<Boolean>()
    val isRequestInProgress: LiveData<Boolean> get() = mutableIsRequestInProgress
    private val subscriptions = CompositeDisposable()

    private val mutableNavigation = MutableLiveData<Navigation>()
    val navigation: LiveData<Navigation> get() = mutableNavigation
    private val mutableLoggedUser = MutableLiveData<User>()
    val loggedUser: LiveData<User> get() = mutableLoggedUser

    private val mutableUserName = MutableLiveData<String>()
    val userName: LiveData<String> get() = mutableUserName
    private val mutableUserLastName = MutableLiveData<String>()
    val userLastName: LiveData<String> get() = mutableUserLastName

    private fun goToCompletePassword() {
        mutableNavigation.setValue(Navigation.GO_TO_COMPLETE_PASSWORD)
    }

    private fun persistUserLastName(userLastName: String) {
        mutableUserLastName.setValue(userLastName)
    }

    private fun persistUserName(userName: String) {
        mutableUserName.setValue(userName)
    }

    override fun onCleared() {
        // Clears any disposables held when the ViewModel is destroyed.
        subscriptions.clear()
    }

    /**
     * The names are stored before the navigation value is set, so an observer that reacts to
     * GO_TO_COMPLETE_PASSWORD can already read userName and userLastName. setValue must be called
     * on the main thread.
     */
    fun onNextButtonClicked(userName: String, userLastName: String) {
        tracker.trackRegisterInfoCompleted()
        persistUserName(userName)
        persistUserLastName(userLastName)
        goToCompletePassword()
    }

    fun onViewStarted() {
        tracker.trackRegisterInfoStarted()
    }

    enum class Navigation {
        GO_TO_COMPLETE_PASSWORD
    }
}
