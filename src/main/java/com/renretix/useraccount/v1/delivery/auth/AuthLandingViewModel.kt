/*
 * Drives the login and registration landing screen by turning each user action or login result
 * into a NavigationEvent on the navigation LiveData, which the screen reads to decide what to
 * open. Facebook and Google sign-in both end in doSocialLogin, which runs LoginWithSocialProvider
 * on an IO thread, tracks the outcome and, on success, loads the user's addresses before posting
 * NAVIGATION_FINISH. onViewStarted writes feature flags into the shared CurrentState, and
 * goRegister later reads the email validation flag from it. setupFacebookLogin and
 * setupGoogleLogin must run before their sign-in flows, because the callback and client they
 * create are what deliver results here.
 */
package com.renretix.useraccount.v1.delivery.auth

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.countryselection.delivery.CountrySelectionEvents
import com.renretix.countryselection.domain.model.SelectableCountry
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.CurrentState
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.delivery.utils.FeatureFlags
import com.renretix.useraccount.v1.delivery.utils.tracking.AuthLandingGTMHandler
import com.renretix.useraccount.v1.domain.actions.GetUserAddresses
import com.renretix.useraccount.v1.domain.actions.LoginWithSocialProvider
import com.renretix.useraccount.v1.domain.model.FacebookData
import com.renretix.useraccount.v1.domain.model.SocialCredentials
import com.renretix.useraccount.v1.domain.model.SocialProvider
import com.renretix.useraccount.v1.domain.model.User
import com.renretix.useraccount.v1.infrastructure.model.WelcomeEvent
import com.renretix.useraccount.v1.infrastructure.services.SetupGoogleLogin
import com.renretix.useraccount.v2.domain.service.CountryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * Manages the logic for the register and login landing screen
 */
internal class AuthLandingViewModel : UABaseViewModel() {

    /**
     * Shared state: onViewStarted writes the feature flags here, and goRegister and
     * hasEmailValidationResult read them back.
     */
    internal val currentState: CurrentState by inject()

    private val appProperties: AppProperties by inject()

    private val userProperties: UserProperties by inject()

    private val fwfExecutor: FwfExecutor by inject()

    private val tracking: AuthLandingGTMHandler by inject()

    /**
     * Exposed so the screen can hand Facebook activity results to it; the callback registered in
     * setupFacebookLogin receives them through this manager.
     */
    val fbCallbackManager: CallbackManager by inject()

    private val fbLoginManager: LoginManager by inject()

    /**
     * GoogleSignIn client for login purposes.
     */
    var googleSignInClient: GoogleSignInClient? = null

    private val getUserAddresses: GetUserAddresses by inject()

    private val loginWithSocialProvider: LoginWithSocialProvider by inject()

    private val doGoogleLoginSetup: SetupGoogleLogin by inject()

    private val countryProvider: CountryProvider by inject()

    private val countrySelectionEvents: CountrySelectionEvents by inject()

    private val userCountryUpdater: UserCountryUpdater by inject()

    /**
     * Holds only the country selection subscription; login and address calls are added to
     * taskScheduler instead.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    init {
        // Subscribing at construction means country selections are caught even before
        // onViewStarted runs.
        observeCountrySelectionEvents()
    }

    /**
     * Checks if the user needs to set up country
     */
    private fun checkUserCountry() {
        // Posts the country selection event only when no country is stored; otherwise nothing is
        // emitted.
        if (countryProvider.hasNoCountry()) {
            navigation.value = NavigationEvent(NAVIGATION_OPEN_COUNTRY_SELECTION)
        }
    }

    private fun doFacebookLogin(loginResult: LoginResult) {
        // The token is also captured for the error handler, so a USR_FACEBOOK_NO_MAIL failure can
        // carry it into Facebook registration.
        val token = loginResult.accessToken.token
        doSocialLogin(token, SocialProvider.FACEBOOK) { throwable, connectionError, _ ->
            onFacebookLoginError(throwable, connectionError, accessToken = token)
        }
    }

    /**
     * A null or empty token returns with no event, loader or tracking. Otherwise taskScheduler is
     * reset before the new call is added. The loader shows on subscribe and hides in doFinally on
     * both success and failure. Errors reach onError with ConnectionError.default; both callers
     * ignore the Boolean argument. The empty error consumer keeps RxJava from routing the failure
     * to its global error handler, since doOnError has already reported it.
     */
    private fun doSocialLogin(
        token: String?,
        socialProvider: SocialProvider,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ) {
        if (token.isNullOrEmpty()) {
            return
        }

        val credentials = SocialCredentials(token)
        taskScheduler.reset()
        taskScheduler add loginWithSocialProvider.invoke(credentials, socialProvider, onError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoader()
                state.postValue(State(isLoading = true))
            }
            .doFinally {
                hideLoader()
                state.postValue(State(isLoading = false))
            }
            .doOnError { throwable ->
                onError?.invoke(throwable, ConnectionError.default, true)
            }
            .subscribe(
                { user ->
                    onSocialLoginSuccess(user, socialProvider)
                },
                { }
            )
    }

    /**
     * Runs only after a successful social login. A failure posts NAVIGATION_GENERIC_ERROR, so the
     * screen is not finished.
     */
    private fun getUserLocations() {
        taskScheduler add getUserAddresses.invoke()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                state.postValue(State(isLoading = true))
            }
            .doFinally {
                state.postValue(State(isLoading = false))
            }
            .subscribe({ addresses ->
                if (addresses != null && addresses.isNotEmpty()) {
                    session.setMyLocations(ArrayList(addresses))
                }
                navigation.value = NavigationEvent(NAVIGATION_FINISH)
            }, {
                navigation.value = NavigationEvent(NAVIGATION_GENERIC_ERROR)
            })
    }

    private fun observeCountrySelectionEvents() {
        // Both scheduler calls use the main thread, so onCountrySelected runs on the main thread.
        val disposable = countrySelectionEvents.observable
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ::onCountrySelected)
        subscriptions.add(disposable)
    }

    private fun onCountrySelected(selectableCountry: SelectableCountry) {
        userCountryUpdater.update(selectableCountry.legacyCountry)
    }

    /**
     * Disposes the country subscription before the base class cleans up, so no selection reaches a
     * cleared view model.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * An HTTP error with category USR_FACEBOOK_NO_MAIL opens Facebook registration with two empty
     * strings and the access token. Any other HTTP error tracks the first server message, and a
     * non-HTTP error tracks the throwable's message. Both of these cases then show the Facebook
     * error.
     */
    private fun onFacebookLoginError(
        throwable: Throwable,
        connectionError: ConnectionError,
        accessToken: String
    ) {
        when (throwable) {
            is HttpException -> {
                when (connectionError.errorCategory) {
                    USR_FACEBOOK_NO_MAIL -> {
                        navigation.value = NavigationEvent(NAVIGATION_FACEBOOK_REGISTER, FacebookData(String.empty(), String.empty(), accessToken))
                    }
                    else -> {
                        tracking.facebookLoginFailed(connectionError.messages?.get(0).toString())
                        showFacebookErrorMessage()
                    }
                }
            }
            else -> {
                tracking.facebookLoginFailed(throwable.message)
                showFacebookErrorMessage()
            }
        }
    }

    private fun onGoogleLoginError(throwable: Throwable, connectionError: ConnectionError) {
        // The tracked text is the first server message for HTTP errors and the throwable's message
        // otherwise. The Google error is shown in both cases.
        val errorMessage = when (throwable) {
            is HttpException -> {
                connectionError.messages?.get(0).toString()
            }
            else -> {
                throwable.message
            }
        }
        tracking.googleLoginFailed(errorMessage)
        showGoogleErrorMessage()
    }

    /**
     * New users are tracked as a completed registration under the provider's enum name, for
     * example "GOOGLE". Returning users are tracked per provider, and other providers are not
     * tracked. Addresses are loaded in every case.
     */
    private fun onSocialLoginSuccess(user: User, socialProvider: SocialProvider) {
        if (user.isNew) {
            tracking.registrationComplete(session.userId, socialProvider.name)
        } else {
            when (socialProvider) {
                SocialProvider.FACEBOOK -> tracking.facebookLoginSuccess(session.userId)
                SocialProvider.GOOGLE -> tracking.googleLoginSuccess(session.userId)
                else -> {
                    // Not tracking other social providers
                }
            }
        }
        getUserLocations()
    }

    private fun showFacebookErrorMessage() {
        // setValue, unlike postValue, delivers synchronously and must be called on the main
        // thread.
        navigation.setValue(NavigationEvent(NAVIGATION_FACEBOOK_ERROR))
    }

    private fun showGoogleErrorMessage() {
        navigation.setValue(NavigationEvent(NAVIGATION_GOOGLE_ERROR))
    }

    /**
     * Message to be shown after signup/login
     *
     * @param greeting Message to show
     */
    fun broadcastWelcomeMessage(greeting: String) {
        // Posted sticky, so a subscriber that registers later still receives the latest
        // WelcomeEvent.
        EventBus.getDefault().postSticky(WelcomeEvent(greeting))
    }

    /**
     * Login with the result of the Google Auth Client
     *
     * @param task Task fetched by the provider
     */
    fun doGoogleLogin(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the sign-in task failed; that exception is
            // handled below.
            val account = task.getResult(ApiException::class.java)!!
            // A null idToken makes doSocialLogin return without any event.
            doSocialLogin(account.idToken, SocialProvider.GOOGLE) { throwable, connectionError, _ ->
                onGoogleLoginError(throwable, connectionError)
            }
        } catch (e: ApiException) {
            // A status equal to GOOGLE_BACK_PRESS is dropped silently, with no tracking and no
            // message. Every other status is tracked and shows the Google error.
            if (e.statusCode != GOOGLE_BACK_PRESS) {
                tracking.googleLoginFailed(e.message)
                showGoogleErrorMessage()
            }
        }
    }

    /**
     * @return platform info
     */
    val platform: AppPlatform
        get() = appProperties.getAppPlatform()

    /**
     * @return Facebook login manager
     */
    val facebookLoginManager: LoginManager?
        get() = fbLoginManager

    /**
     * @return Needed permissions for Facebook auth
     */
    val facebookLoginPermissions: List<String>
        get() = listOf(FACEBOOK_PERMISSIONS)

    /**
     * Tracks opening of the register screens
     */
    fun goRegister() {
        // With the email validation flag on, the treatment is "email_validation"; otherwise it is
        // "control". The value comes from whatever onViewStarted last stored.
        val treatment: String = if (currentState.fwfEmailValidation) {
            REGISTRATION_METHOD_EMAIL_VALIDATION
        } else {
            REGISTRATION_METHOD_CONTROL
        }
        tracking.registrationStarted(REGISTRATION_ORIGIN_LINK_LOGIN, treatment)

        // The flag itself travels as the event payload, so the register screen receives the same
        // value that was tracked.
        navigation.value = NavigationEvent(NAVIGATION_REGISTER, currentState.fwfEmailValidation)
    }

    /**
     * Forwards to corresponding activity depending on user session
     */
    fun handleAuthentication() {
        // Without a stored user hash nothing is posted and the landing screen stays.
        if (!session.hasUserHash()) {
            return
        }

        // userProperties decides between the new-user and welcome-back events, and both carry the
        // session user name.
        if (userProperties.isNew()) {
            navigation.value = NavigationEvent(NAVIGATION_SHOW_WELCOME_NEW_USER, session.userName)
        } else {
            navigation.value = NavigationEvent(NAVIGATION_SHOW_WELCOME_BACK, session.userName)
        }
    }

    /**
     * Check if email validation has already happened
     */
    fun hasEmailValidationResult(): Boolean = !currentState.emailValidationResult.isNullOrEmpty()

    /**
     * Show email login screen
     */
    fun onEmailClicked() {
        trackEmailLoginStarted()
        // The empty string payload opens email login with no prefilled value.
        navigation.setValue(NavigationEvent(NAVIGATION_EMAIL_LOGIN, String.empty()))
    }

    /**
     * Tracks Facebook login started and opens Facebook login
     */
    fun onFacebookClicked() {
        tracking.facebookClicked(ORIGIN_STARTPAGE)
        navigation.setValue(NavigationEvent(NAVIGATION_FACEBOOK_LOGIN))
    }

    /**
     * Tracks google login started and opens google login
     */
    fun onGoogleClicked() {
        tracking.googleClicked(ORIGIN_STARTPAGE)
        // Signs out the cached Google account so the next sign-in does not silently reuse it. If
        // setupGoogleLogin was never called, the client is null and only the navigation happens.
        googleSignInClient?.signOut()
        navigation.setValue(NavigationEvent(NAVIGATION_GOOGLE_LOGIN))
    }

    /**
     * Checks the user country and loads the feature flags
     */
    fun onViewStarted() {
        checkUserCountry()

        // The flags arrive asynchronously, so goRegister called before they land reads the
        // previous CurrentState values.
        fwfExecutor.getFeatures {
            get(FeatureFlags.EMAIL_VALIDATION.value, false, true) {
                currentState.fwfEmailValidation = it.isEnabled
            }

            get(FeatureFlags.REMOVE_REGISTER.value, false, true) {
                currentState.fwfRemoveRegister = it.isEnabled
            }
        }
    }

    /**
     * Config Facebook login callback
     */
    fun setupFacebookLogin() {
        // Successful results go through doFacebookLogin. Cancellation posts nothing, and SDK
        // errors show the Facebook error without tracking.
        fbLoginManager.registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                loginResult?.let {
                    doFacebookLogin(it)
                }
            }

            override fun onCancel() {
                // do nothing
            }

            override fun onError(exception: FacebookException) {
                showFacebookErrorMessage()
            }
        })
    }

    /**
     * Prepares google login client
     */
    fun setupGoogleLogin() {
        // Stores the client that onGoogleClicked signs out before each Google login.
        googleSignInClient = doGoogleLoginSetup.invoke()
    }

    /**
     * Tracks opening of the login with email screen
     */
    fun trackEmailLoginStarted() {
        tracking.loginStarted(ORIGIN_STARTPAGE)
    }

    /**
     * Tracks the opening of the main login screen
     *
     * @param cameFromCart Indicates whether the user came from the cart
     * @param origin Origin of the screen
     */
    fun trackScreenLoaded(cameFromCart: Boolean, origin: String?) {
        // Sends two events: one for the landing load with its origin and cart flag, and one
        // generic screen-open event under the names below.
        tracking.landingLoaded(cameFromCart, origin)
        tracking.screenOpened(SCREEN_NAME, SCREEN_CATEGORY)
    }

    /**
     * The NAVIGATION codes 1 to 12 are distinct and are read by the screen's observer to choose
     * its action, so changing a value breaks that mapping.
     */
    companion object {

        const val NAVIGATION_EMAIL_LOGIN = 1

        const val NAVIGATION_FACEBOOK_LOGIN = 2

        const val NAVIGATION_FACEBOOK_REGISTER = 3

        const val NAVIGATION_FACEBOOK_ERROR = 4

        const val NAVIGATION_GOOGLE_LOGIN = 5

        const val NAVIGATION_GOOGLE_ERROR = 6

        const val NAVIGATION_REGISTER = 7

        const val NAVIGATION_GENERIC_ERROR = 8

        const val NAVIGATION_FINISH = 9

        const val NAVIGATION_SHOW_WELCOME_NEW_USER = 10

        const val NAVIGATION_SHOW_WELCOME_BACK = 11

        const val NAVIGATION_OPEN_COUNTRY_SELECTION = 12

        /**
         * The only permission returned by facebookLoginPermissions.
         */
        private const val FACEBOOK_PERMISSIONS = "email"

        private const val GOOGLE_BACK_PRESS = 12501

        /**
         * Compared against the error category of an HTTP failure during Facebook login.
         */
        private const val USR_FACEBOOK_NO_MAIL = "USR_FACEBOOK_NO_MAIL"

        private const val REGISTRATION_METHOD_EMAIL_VALIDATION = "email_validation"

        private const val REGISTRATION_METHOD_CONTROL = "control"

        private const val REGISTRATION_ORIGIN_LINK_LOGIN = "link_login"

        private const val ORIGIN_STARTPAGE = "startpage"

        private const val SCREEN_NAME = "LoginPreview"

        private const val SCREEN_CATEGORY = "user_account"
    }
}
