/*
 * Backs the registration step where the user sets a password and repeats it. Text changes update
 * the validation error and the button state. A click runs RegisterByEmail on an IO thread and
 * handles the result on the main thread. Progress, error, logged user and a finish-flow navigation
 * event are exposed as read-only LiveData wrapping private mutable holders. Tracker records screen
 * load and the registration outcome. onRepeatPasswordChange compares against the value stored by
 * onPasswordChange, so that call must come first.
 */
package com.renretix.useraccount.v2.delivery.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.RegisterByEmail
import com.renretix.useraccount.v2.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CompletePasswordViewModel(
    private val registerByEmail: RegisterByEmail,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Single navigation event, emitted only after a successful registration.
     */
    enum class Navigation { FINISH_FLOW }

    enum class ValidationError {
        PASSWORD_ARE_NOT_EQUALS,
        PASSWORD_HAS_NOT_APPROPRIATE_LENGTH,
        NOT_ERRORS
    }

    /**
     * Holds the in-flight registration so that onCleared can dispose it.
     */
    private val subscriptions = CompositeDisposable()
    private val mutableIsRequestInProgress = MutableLiveData<Boolean>()

    val isRequestInProgress: LiveData<Boolean> = mutableIsRequestInProgress
    private val mutableNavigation = MutableLiveData<Navigation>()

    val navigation: LiveData<Navigation> = mutableNavigation
    private val mutableLoggedUser = MutableLiveData<User>()
    val loggedUser: LiveData<User> = mutableLoggedUser
    private val mutableIsThereAnError = MutableLiveData<Boolean>()
    val isThereAnError: LiveData<Boolean> = mutableIsThereAnError
    private val mutableIsButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = mutableIsButtonEnabled
    private val mutableValidationError = MutableLiveData<ValidationError>()
    val validationError: LiveData<ValidationError> = mutableValidationError
    /**
     * Last value given to onPasswordChange; empty until that first call.
     */
    private var password: String = ""

    companion object {
        /**
         * Minimum length: a 5-character password gives a length error, while 6 characters gives
         * NOT_ERRORS.
         */
        private const val APPROPRIATE_PASSWORD_LENGTH = 6
    }

    private fun finishFlow() {
        mutableNavigation.value = Navigation.FINISH_FLOW
    }

    private fun hideProgress() {
        mutableIsRequestInProgress.value = false
    }

    /**
     * errorMsg is null when the throwable carries no message; it is passed to the tracker
     * unchanged.
     */
    private fun onFailedRegistration(errorMsg: String?) {
        tracker.trackFailedRegistration(errorMsg)
        mutableIsThereAnError.value = true
    }

    /**
     * The user is set before FINISH_FLOW is emitted, so a navigation observer can already read
     * loggedUser.
     */
    private fun onSuccessfulRegistration(user: User) {
        tracker.trackSuccessfulRegistration()
        updateLoggedUser(user)
        finishFlow()
    }

    private fun showProgress() {
        mutableIsRequestInProgress.value = true
    }

    private fun updateLoggedUser(user: User) {
        mutableLoggedUser.value = user
    }

    override fun onCleared() {
        // Disposing the pending request means no success or error callback touches LiveData after
        // the ViewModel is gone.
        subscriptions.clear()
    }

    fun onPasswordChange(password: String) {
        this.password = password
        // Only the length is checked here; the button state is left to onRepeatPasswordChange.
        if (password.length < APPROPRIATE_PASSWORD_LENGTH) {
            mutableValidationError.value = ValidationError.PASSWORD_HAS_NOT_APPROPRIATE_LENGTH
        } else {
            mutableValidationError.value = ValidationError.NOT_ERRORS
        }
    }

    fun onRegisterButtonClicked(
        email: String,
        name: String,
        lastName: String,
        password: String
    ) {

        // The password parameter is sent as given; the stored password field is not used.
        // doAfterTerminate hides progress on the main thread after the success or error handler
        // has run. It does not fire if the request is disposed first.
        val disposable = registerByEmail(email, name, lastName, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribeBy(
                onError = { onFailedRegistration(it.message) },
                onSuccess = { onSuccessfulRegistration(it.user) }
            )

        subscriptions.add(disposable)
    }

    fun onRepeatPasswordChange(repeatPassword: String) {
        // Example: with "abcdef" stored, "abcdeg" disables the button and sets
        // PASSWORD_ARE_NOT_EQUALS. A match enables the button and leaves validationError as it
        // was.
        if (password == repeatPassword) {
            mutableIsButtonEnabled.value = true
        } else {
            mutableIsButtonEnabled.value = false
            mutableValidationError.value = ValidationError.PASSWORD_ARE_NOT_EQUALS
        }
    }

    fun onViewStarted() {
        tracker.trackCompletePasswordScreenLoaded()
    }
}
