/*
 * Drives a screen that links an account by email and password and offers a forgot-password link.
 * onLinkButtonClicked runs the LinkPasswordAccount action off the main thread, toggles
 * isRequestInProgress around it, and publishes either the logged user or an error code, tracking
 * each outcome. onForgotPasswordClicked tracks the tap and publishes the forgot-password URL.
 * Running requests are held in one CompositeDisposable, which is cleared with the ViewModel.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.useraccount.v2.delivery.legal.baseurl.BaseUrlProvider
import com.renretix.useraccount.v2.delivery.phoneValidation.HttpExceptionMapper
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.linkaccount.LinkPasswordAccount
import com.renretix.useraccount.v2.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LinkPasswordAccountViewModel(
    private val linkPassAccount: LinkPasswordAccount,
    private val baseUrlProvider: BaseUrlProvider,
    private val tracker: Tracker,
    private val errorMapper: HttpExceptionMapper
) : ViewModel() {

    private val subscriptions = CompositeDisposable()

    private val mutableIsRequestInProgress = MutableLiveData<Boolean>()
    val isRequestInProgress: LiveData<Boolean> = mutableIsRequestInProgress

    private val mutableLinkedErrorCode = MutableLiveData<String>()
    val linkedErrorCode: LiveData<String> = mutableLinkedErrorCode

    private val mutableLoggedUser = MutableLiveData<User>()
    val loggedUser: LiveData<User> = mutableLoggedUser

    private val mutableForgotPasswordUrl = MutableLiveData<String>()
    val forgotPasswordUrl: LiveData<String> = mutableForgotPasswordUrl

    /**
     * Joins the result of find() and "/forgot-password" as they are, with no slash handling.
     */
    private fun buildUrl(): String = baseUrlProvider.find() + FORGOT_PASSWORD_ROUTE

    /**
     * When the mapper yields no code, the public UNKNOWN_ERROR constant is published instead, so a
     * failure never posts null.
     */
    private fun getErrorCode(error: Throwable): String = errorMapper.getErrorCode(error) ?: UNKNOWN_ERROR

    private fun hideProgress() {
        mutableIsRequestInProgress.value = false
    }

    private fun onLinkFailed(error: Throwable) {
        val errorCode = getErrorCode(error)
        tracker.trackLinkAccountFailed(errorCode)
        mutableLinkedErrorCode.value = errorCode
    }

    private fun onLinkedAccount(loggedUser: User) {
        tracker.trackLoginSucceeded()
        mutableLoggedUser.value = loggedUser
    }

    private fun showProgress() {
        mutableIsRequestInProgress.value = true
    }

    override fun onCleared() {
        // Disposes any link request still running, so its callbacks stop writing to this
        // ViewModel's LiveData once it is cleared.
        subscriptions.clear()
    }

    fun onForgotPasswordClicked() {
        tracker.trackForgotPasswordClicked()
        mutableForgotPasswordUrl.value = buildUrl()
    }

    fun onLinkButtonClicked(userEmail: String, password: String) {
        // Each call starts a new request. Results are observed on the main thread because
        // LiveData.value may only be set there. doAfterTerminate hides progress after either the
        // success or the error callback has run.
        linkPassAccount(userEmail, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribeBy(
                onError = { error -> onLinkFailed(error) },
                onSuccess = { result -> onLinkedAccount(result.user) }
            )
            .also(subscriptions::add)
    }

    companion object {
        private const val FORGOT_PASSWORD_ROUTE = "/forgot-password"
        const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
    }
}
