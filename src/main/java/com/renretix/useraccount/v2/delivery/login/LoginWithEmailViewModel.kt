/*
 * Runs the email login use case and exposes its outcome as four LiveData values that the fragment
 * observes. The request is subscribed on the io scheduler, and its results are delivered on the
 * main thread, so every value can be set through .value. The progress flag is true from
 * subscription until the request terminates. Success records a tracking event and publishes the
 * user; failure publishes a mapped error code. Every subscription goes into one
 * CompositeDisposable, which is cleared in onCleared so that pending requests stop delivering once
 * the view model is gone.
 */
package com.renretix.useraccount.v2.delivery.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.useraccount.v2.delivery.legal.baseurl.BaseUrlProvider
import com.renretix.useraccount.v2.delivery.phoneValidation.HttpExceptionMapper
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.login.LoginWithEmail
import com.renretix.useraccount.v2.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LoginWithEmailViewModel(
    private val loginWithEmail: LoginWithEmail,
    private val baseUrlProvider: BaseUrlProvider,
    private val errorMapper: HttpExceptionMapper,
    private val tracker: Tracker,
) : ViewModel() {

    private val subscriptions = CompositeDisposable()

    private val mutableIsRequestInProgress = MutableLiveData<Boolean>()
    /**
     * Read-only views over the mutable fields, so only this class can set values.
     */
    val isRequestInProgress: LiveData<Boolean> = mutableIsRequestInProgress

    private val mutableLoginErrorCode = MutableLiveData<String>()
    val loginErrorCode: LiveData<String> = mutableLoginErrorCode

    private val mutableLoggedUser = MutableLiveData<User>()
    val loggedUser: LiveData<User> = mutableLoggedUser

    private val mutableForgotPasswordUrl = MutableLiveData<String>()
    val forgotPasswordUrl: LiveData<String> = mutableForgotPasswordUrl

    fun onLoginButtonClicked(userEmail: String, password: String) {
        // Every click starts a new, independent request. doOnSubscribe runs on the calling main
        // thread, and doAfterTerminate runs after onSuccess or onError on the main thread. The
        // sequence is therefore: progress true, then the user or error code is published, then
        // progress false.
        loginWithEmail(userEmail, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribeBy(
                onError = ::onLoginFailed,
                onSuccess = { loginData -> onLoginSucceeded(loginData.user) }
            )
            .addTo(subscriptions)
    }

    fun onForgotPasswordClicked() {
        val baseUrl = baseUrlProvider.find()

        // Plain string concatenation, so a base URL "B" produces "B/forgot-password".
        mutableForgotPasswordUrl.value = baseUrl + FORGOT_PASSWORD_PATH
    }

    private fun onLoginSucceeded(loggedUser: User) {
        // Tracking happens before the user is published, so the event is recorded even though the
        // observer then finishes the activity.
        tracker.trackLoginSucceeded()

        mutableLoggedUser.value = loggedUser
    }

    private fun onLoginFailed(error: Throwable) {
        mutableLoginErrorCode.value = getErrorCode(error)
    }

    private fun getErrorCode(error: Throwable): String {
        // A null result from the mapper, meaning an unmapped error, becomes UNKNOWN_ERROR, so
        // observers always receive a non-null code.
        return errorMapper.getErrorCode(error) ?: UNKNOWN_ERROR
    }

    private fun showProgress() {
        mutableIsRequestInProgress.value = true
    }

    private fun hideProgress() {
        mutableIsRequestInProgress.value = false
    }

    override fun onCleared() {
        // clear disposes every pending login request without making the container unusable.
        subscriptions.clear()
    }

    companion object {
        private const val FORGOT_PASSWORD_PATH = "/forgot-password"
        const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
    }
}
