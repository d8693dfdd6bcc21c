/*
 * Drives the social account linking screen: init turns method names into buttons, a click is
 * tracked and published as navigation, and a token obtained elsewhere is linked through
 * LinkSocialAccount on the IO scheduler, with the result handled on the main thread. Each outcome
 * has its own LiveData stream, so observers tell link failures, token failures and success apart
 * by stream rather than by payload. Requests still pending when the model is cleared are disposed
 * in onCleared.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialAccessToken
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialAccessTokenError
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.linkaccount.LinkSocialAccount
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.SocialType
import com.renretix.useraccount.v2.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LinkSocialAccountViewModel(
    private val linkSocialAccount: LinkSocialAccount,
    private val tracker: Tracker
) : ViewModel() {
    private val mutableSocialButtons = MutableLiveData<List<SocialType>>()
    val socialButtons: LiveData<List<SocialType>>
        get() = mutableSocialButtons

    private val mutableNavigation = MutableLiveData<SocialType>()
    val navigation: LiveData<SocialType>
        get() = mutableNavigation

    private val mutableErrorType = MutableLiveData<SocialType>()
    val errorType: LiveData<SocialType>
        get() = mutableErrorType

    private val mutableLoggedUser = MutableLiveData<User>()
    val loggedUser: LiveData<User>
        get() = mutableLoggedUser

    private val mutableTokenObtainingError = MutableLiveData<SocialType>()
    val tokenObtainingError: LiveData<SocialType>
        get() = mutableTokenObtainingError

    /**
     * Collects the linking subscriptions so onCleared can dispose of any that are still running.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Failure path: the error message, which may be null, is tracked first, then the social type
     * of the token that failed is published on errorType.
     */
    private fun onLinkAccountFailed(socialAccessToken: SocialAccessToken, errorMessage: String?) {
        tracker.trackLinkAccountFailed(errorMessage)
        updateError(socialAccessToken)
    }

    /**
     * Success is tracked as a login, and only the User inside LoggedUser is published.
     */
    private fun onLinkAccountSucceeded(it: LoggedUser) {
        tracker.trackLoginSucceeded()
        updateLoggedUser(it)
    }

    /**
     * Only FACEBOOK and GOOGLE have click events; any other type is ignored without tracking.
     */
    private fun trackSocialButtonClicked(socialType: SocialType) {
        when (socialType) {
            SocialType.FACEBOOK -> tracker.trackLinkFacebookClicked()
            SocialType.GOOGLE -> tracker.trackLinkGoogleClicked()
            else -> {
            }
        }
    }

    private fun updateError(socialAccessToken: SocialAccessToken) {
        mutableErrorType.value = socialAccessToken.socialType
    }

    private fun updateLoggedUser(it: LoggedUser) {
        mutableLoggedUser.value = it.user
    }

    /**
     * Names are matched exactly and case-sensitively against enum constant names; a name with no
     * matching constant is dropped, duplicates are kept, and the input order is preserved.
     */
    fun init(socialMethods: List<String>) {
        val list: List<SocialType> = socialMethods.mapNotNull { socialMethod ->
            SocialType.values().find { socialType -> socialType.name == socialMethod }
        }
        mutableSocialButtons.value = list
    }

    /**
     * clear disposes the pending requests but leaves the container usable, unlike dispose.
     */
    override fun onCleared() {
        subscriptions.clear()
    }

    fun onSocialButtonClicked(socialType: SocialType) {
        trackSocialButtonClicked(socialType)
        mutableNavigation.value = socialType
    }

    /**
     * The link call runs off the main thread and its result is observed on the main thread,
     * because LiveData.value may only be set there.
     */
    fun onSuccessfulTokenObtained(email: String, socialAccessToken: SocialAccessToken) {
        val subscription = linkSocialAccount(
            email,
            socialAccessToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { onLinkAccountFailed(socialAccessToken, it.message) },
                onSuccess = { onLinkAccountSucceeded(it) }
            )
        subscriptions.add(subscription)
    }

    /**
     * Token failures are tracked with the provider and message, then reported on
     * tokenObtainingError, separate from link failures.
     */
    fun onTokenObtainingFailed(accessTokenError: SocialAccessTokenError) {
        tracker.trackTokenObtainingFailed(accessTokenError.socialType, accessTokenError.message)
        mutableTokenObtainingError.value = accessTokenError.socialType
    }
}
