/*
 * Holds the login screen's state and events for its observers. A button click is sent to the
 * tracker and then emitted as a navigation event. A social access token is exchanged for a user
 * through SocialLogin on the io scheduler. Progress, the logged user, or the failed social type is
 * then published on the main thread. Legal acceptance events from LegalEvents are relayed the
 * whole time the view model lives. Every Rx subscription goes into one CompositeDisposable, which
 * onCleared clears.
 */
package com.renretix.useraccount.v2.delivery.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.baseui.arch.SingleLiveData
import com.renretix.useraccount.v2.delivery.legal.proactive.LegalEvents
import com.renretix.useraccount.v2.delivery.legal.proactive.LegalsAccepted
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialAccessToken
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialAccessTokenError
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.login.SocialLogin
import com.renretix.useraccount.v2.domain.model.SocialType
import com.renretix.useraccount.v2.domain.model.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class LoginViewModel(
    private val socialLogin: SocialLogin,
    private val tracker: Tracker,
    private val legalEvents: LegalEvents
) : ViewModel() {

    /**
     * Navigation, legals and errors are modelled as events with SingleLiveData. User and progress
     * use MutableLiveData, which replays its last value to new observers.
     */
    private val mutableLoginNavigation = SingleLiveData<LoginMethod>()
    /**
     * Exposed as read-only LiveData so that only this class can push values.
     */
    val loginNavigation: LiveData<LoginMethod> = mutableLoginNavigation

    private val mutableLegalsEvents = SingleLiveData<LegalsAccepted>()
    val legalsEvents: LiveData<LegalsAccepted> = mutableLegalsEvents

    private val mutableLoggedUser = MutableLiveData<User>()
    val loggedUser: LiveData<User> = mutableLoggedUser

    private val mutableErrorType = SingleLiveData<SocialType>()
    val errorType: LiveData<SocialType> = mutableErrorType

    private val mutableIsRequestInProgress = MutableLiveData<Boolean>()
    val isRequestInProgress: LiveData<Boolean> = mutableIsRequestInProgress

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Subscribing in init captures legal events from construction onward. observeOn(mainThread) is
     * required because LiveData.value may only be set on the main thread.
     */
    init {
        subscriptions.add(
            legalEvents.getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { legalsEvents ->
                        mutableLegalsEvents.value = legalsEvents
                    }
                )
        )
    }

    /**
     * Each method maps to its own tracker call, and the same nullable origin is passed through.
     */
    private fun trackLoginButtonClicked(loginMethod: LoginMethod, origin: String?) {
        when (loginMethod) {
            LoginMethod.PHONE -> tracker.trackPhoneLoginButtonClicked(origin)
            LoginMethod.GOOGLE -> tracker.trackGoogleLoginButtonClicked(origin)
            LoginMethod.FACEBOOK -> tracker.trackFacebookLoginButtonClicked(origin)
            LoginMethod.EMAIL -> tracker.trackEmailLoginButtonClicked(origin)
        }
    }

    /**
     * Sets the value synchronously, so callers must be on the main thread. Tracking runs before
     * the fragment's observer reacts to the navigation value.
     */
    fun onLoginButtonClicked(loginMethod: LoginMethod, origin: String?) {
        trackLoginButtonClicked(loginMethod, origin)
        mutableLoginNavigation.value = loginMethod
    }

    /**
     * Progress turns true on subscribe. doAfterTerminate turns it false only after the success or
     * error callback has run, so observers see the user or the error before the spinner stops.
     */
    fun onSocialTokenObtained(socialAccessToken: SocialAccessToken) {
        val disposable =
            socialLogin.invoke(socialAccessToken.token, socialAccessToken.socialType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doAfterTerminate { hideProgress() }
                .subscribeBy(
                    onError = {
                        updateError(socialAccessToken)
                    },
                    onSuccess = {
                        onSocialLoginSucceeded(it.user, socialAccessToken.socialType)
                    }
                )
        // Registering the request lets onCleared dispose it if the screen goes away before the
        // response arrives.
        subscriptions.add(disposable)
    }

    /**
     * The throwable is dropped, so observers learn only which provider failed.
     */
    private fun updateError(socialAccessToken: SocialAccessToken) {
        mutableErrorType.value = socialAccessToken.socialType
    }

    private fun onSocialLoginSucceeded(user: User, socialType: SocialType) {
        trackSocialLoginSucceeded(user, socialType)
        updateLoggedInUser(user)
    }

    /**
     * Failures in getting a provider token are tracked with their message. They then reach the
     * same errorType as failed logins, so observers cannot tell the two apart.
     */
    fun onTokenObtainingFailed(error: SocialAccessTokenError) {
        tracker.trackTokenObtainingFailed(error.socialType, error.message)
        mutableErrorType.value = error.socialType
    }

    /**
     * For example, a first GOOGLE login whose user has isNewUserCreated true is tracked as a
     * registration, not as a login.
     */
    private fun trackSocialLoginSucceeded(user: User, socialType: SocialType) {
        if (user.isNewUserCreated) {
            tracker.trackSocialRegistrationCompleted(socialType)
        } else {
            tracker.trackSocialLoginSucceeded(socialType)
        }
    }

    private fun updateLoggedInUser(user: User) {
        mutableLoggedUser.value = user
    }

    private fun showProgress() {
        mutableIsRequestInProgress.value = true
    }

    private fun hideProgress() {
        mutableIsRequestInProgress.value = false
    }

    /**
     * clear disposes all subscriptions, including any in-flight login, but leaves the container
     * usable.
     */
    override fun onCleared() {
        subscriptions.clear()
    }
}
