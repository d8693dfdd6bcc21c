/*
 * Looks up the login methods registered for an email and turns the result into LiveData state for
 * the screen: progress while a request runs, an error flag on failure, and on success the stored
 * email plus one navigation event. The lookup runs on the IO scheduler and reports back on the
 * main thread, where every LiveData write happens. Each request's subscription goes into a
 * CompositeDisposable that is cleared when the view model is cleared.
 */
package com.renretix.useraccount.v2.delivery.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.FindLoginMethods
import com.renretix.useraccount.v2.domain.model.LoginMethods
import com.renretix.useraccount.v2.domain.model.PasswordMethod
import com.renretix.useraccount.v2.domain.model.SocialMethods
import com.renretix.useraccount.v2.domain.model.WithoutMethods
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FindLoginMethodsViewModel(
    private val findLoginMethods: FindLoginMethods,
    private val tracker: Tracker
) : ViewModel() {

    private val mutableNavigation: MutableLiveData<LinkAccountNavigation> = MutableLiveData()
    val linkAccountNavigation: LiveData<LinkAccountNavigation> = mutableNavigation

    private val mutableIsRequestInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val isRequestInProgress: LiveData<Boolean> = mutableIsRequestInProgress

    /**
     * Only ever set to true in this class; nothing here resets it.
     */
    private val mutableIsThereAnError: MutableLiveData<Boolean> = MutableLiveData()
    val isThereAnError: LiveData<Boolean> = mutableIsThereAnError

    private val mutableUserEmail = MutableLiveData<String>()
    val userEmail: LiveData<String> = mutableUserEmail

    private val subscriptions = CompositeDisposable()

    override fun onCleared() {
        // Disposing pending requests keeps their callbacks from writing LiveData after the view
        // model is gone.
        subscriptions.clear()
    }

    fun onNextButtonClicked(email: String) {
        tracker.trackCompleteEmail()
        // Each call starts an independent request; one already in flight is not cancelled.
        // showProgress runs on the calling thread at subscription, and hideProgress runs on the
        // main thread after either success or error.
        val subscription = findLoginMethods.invoke(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribeBy(
                onSuccess = { onSuccessfulFindingMethods(it, email) },
                onError = { showError() }
            )
        subscriptions.add(subscription)
    }

    fun onViewStarted() {
        tracker.trackCompleteEmailScreenLoaded()
    }

    private fun onSuccessfulFindingMethods(loginMethods: LoginMethods, userEmail: String) {
        // The email is stored before the navigation event because observers run during the
        // setValue call, and the fragment reads the email at that moment.
        persistEmail(userEmail)
        handleNavigation(loginMethods)
    }

    private fun persistEmail(email: String) {
        mutableUserEmail.value = email
    }

    private fun handleNavigation(loginMethods: LoginMethods) {
        // Used as a statement, so a LoginMethods subtype not listed here produces no navigation
        // event.
        when (loginMethods) {
            is WithoutMethods -> setNavigationValue(GoToRegistration)
            is PasswordMethod -> setNavigationValue(GoToLinkPasswordAccount)
            is SocialMethods -> {
                setNavigationValue(createLinkSocialAccount(loginMethods))
            }
        }
    }

    private fun createLinkSocialAccount(loginMethods: SocialMethods): GoToLinkSocialAccount {
        // Keeps each method's name in the original order; for example two methods become a
        // two-item list of their name strings.
        val socialMethodValues = loginMethods.methods.map {
            it.name
        }
        return GoToLinkSocialAccount(socialMethodValues)
    }

    private fun setNavigationValue(event: LinkAccountNavigation) {
        mutableNavigation.value = event
    }

    private fun showProgress() {
        mutableIsRequestInProgress.value = true
    }

    private fun hideProgress() {
        mutableIsRequestInProgress.value = false
    }

    private fun showError() {
        mutableIsThereAnError.value = true
    }
}
