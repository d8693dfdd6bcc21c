/*
 * Drives a phone-number login screen: it loads the user's country together with a WhatsApp feature
 * flag, sends a verification code by SMS or WhatsApp to the country prefix plus the typed number,
 * checks the four entered digits, then logs the user in and loads their addresses. Every outcome
 * reaches the screen as a NavigationEvent written to navigation, and inProgressRequest is set true
 * and false around each request. start must be called first; if no country is stored it opens
 * country selection, and the country-selection event stream then reloads the configuration.
 * selectedMessageType remembers which channel last sent a code, so resend and code validation
 * reuse it.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.countryselection.delivery.CountrySelectionEvents
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.servicecore.internal.model.WSError
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.UABaseViewModel
import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountryEvents
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.delivery.utils.FeatureFlags
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.actions.GetUserAddresses
import com.renretix.useraccount.v2.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v2.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v2.domain.actions.login.LoginWithPhone
import com.renretix.useraccount.v2.domain.model.MessageType
import com.renretix.useraccount.v2.domain.model.NullCountryException
import com.renretix.useraccount.v2.domain.model.SelectableCountry
import com.renretix.useraccount.v2.domain.model.User
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.infrastructure.RxBus
import com.renretix.useraccount.v2.infrastructure.model.PhoneValidationEvent
import com.renretix.useraccount.v2.infrastructure.model.UpdatedAddresses
import com.renretix.useraccount.v1.delivery.auth.UserCountryUpdater
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject
import retrofit2.HttpException

class PhoneValidationViewModel(
    private val getCountries: GetCountries,
    private val sendSMS: SendCodeViaSMS,
    private val sendWhatsApp: SendCodeViaWhatsApp,
    private val checkCode: CheckPhoneCode,
    private val countryProvider: CountryProvider,
    private val tracker: Tracker,
    private val fwfExecutor: FwfExecutor,
    private val resourceHelper: ResourceHelper,
    private val rxBus: RxBus,
    private val loginWithPhone: LoginWithPhone,
    private val getUserAddresses: GetUserAddresses,
    private val stickyPublisher: StickyPublisher,
    private val greetingPublisher: GreetingPublisher,
    private val countrySelectionEvents: CountrySelectionEvents,
    private val phoneMobileCountryEvents: PhoneMobileCountryEvents
) : UABaseViewModel() {
    /**
     * Set only in onSendMessageSuccess, so it names the channel of the last code sent without
     * error; it starts as SMS and decides which sender resend calls and which type validateCode
     * tracks.
     */
    private var selectedMessageType: MessageType = MessageType.SMS
    private val firstDigit: MutableLiveData<String> by lazy { MutableLiveData(String.empty()) }
    private val secondDigit: MutableLiveData<String> by lazy { MutableLiveData(String.empty()) }
    private val thirdDigit: MutableLiveData<String> by lazy { MutableLiveData(String.empty()) }
    private val fourthDigit: MutableLiveData<String> by lazy { MutableLiveData(String.empty()) }
    /**
     * Code boxes in entry order, so onDigitChange can address them by index 0 to 3; any other
     * index throws from the list lookup.
     */
    val digits = listOf(firstDigit, secondDigit, thirdDigit, fourthDigit)
    /**
     * Local number without the country prefix; sendSMS and sendWhatsApp write it before building
     * the full number.
     */
    val phoneNumber: MutableLiveData<String> by lazy { MutableLiveData(String.empty()) }
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Saved by start and reused by tracking calls and by the configuration reload that follows a
     * user country change.
     */
    private var origin: String? = String.empty()
    val countryPrefix: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val phonePlaceholder: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val countryFlag: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val isWhatsAppButtonEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val inProgressRequest: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Replaced by findCurrentCountryFrom on every country load.
     */
    var countries: List<SelectableCountry> = ArrayList()
    var selectedCountry: SelectableCountry? = null
    private var cameFromCart: Boolean = false
    /**
     * Resolved through Koin's lazy inject rather than the constructor.
     */
    private val userCountryUpdater: UserCountryUpdater by inject()

    /**
     * Both subscriptions start at construction, so a country event that arrives before start
     * reloads configuration with origin and cameFromCart still at their initial empty and false
     * values.
     */
    init {
        observeUserCountrySelection()
        observePhoneMobileCountryChanges()
    }

    /**
     * Writes into the box at digitIndex; the screen reads the same LiveData back through digits.
     */
    fun onDigitChange(digitIndex: Int, digitValue: String) {
        digits[digitIndex].value = digitValue
    }

    /**
     * True only when all four boxes hold at least one character; a null or empty box makes it
     * false, and the content is not checked to be numeric.
     */
    fun isCodeCompleted(): Boolean = firstDigit.value.isNullOrEmpty().not()
        && secondDigit.value.isNullOrEmpty().not()
        && thirdDigit.value.isNullOrEmpty().not()
        && fourthDigit.value.isNullOrEmpty().not()

    @SuppressLint("CheckResult")
    fun start(origin: String?, cameFromCart: Boolean) {
        this.origin = origin
        this.cameFromCart = cameFromCart
        when {
            // With no stored country nothing is loaded here; the load happens later, when
            // countrySelectionEvents delivers the chosen country.
            countryProvider.hasNoCountry() -> openCountrySelection()
            else -> {
                getConfiguration(origin, cameFromCart)
            }
        }
    }

    private fun openCountrySelection() {
        navigation.value = NavigationEvent(Navigation.OPEN_USER_COUNTRY_SELECTION.code, null)
    }

    /**
     * Caches the whole list in countries and returns the entry whose id matches the stored country
     * id, or null when none matches.
     */
    private fun findCurrentCountryFrom(countryList: List<SelectableCountry>) =
        run {
            countries = countryList
            countries.find { it.id == countryProvider.getCountryId().id }
        }

    /**
     * zip pairs the first country from loadCountries with the first flag value from
     * getFeatureFlags, so the screen is updated only after both have emitted. When loadCountries
     * reports an error through navigation instead, nothing is emitted and no Config is applied.
     */
    private fun getConfiguration(origin: String?, cameFromCart: Boolean) {
        compositeDisposable.add(
            Observable.zip(
                loadCountries(),
                getFeatureFlags(),
                BiFunction<SelectableCountry, Boolean, Config> { selectedCountry, isWhatsAppEnabled ->
                    Config(selectedCountry, isWhatsAppEnabled)
                }
            ).subscribe({ config ->
                setCountry(config.selectedCountry)
                // The WhatsApp button follows the remote flag, which getFeatureFlags requests with
                // false as its first fallback argument.
                isWhatsAppButtonEnabled.value = config.isWhatsAppEnabled
                tracker.landingLoaded(cameFromCart, origin)
            }, { e ->
                Log.e("getCountries", e.message)
            })
        )
    }

    /**
     * Wraps getCountries so it emits the matched country; the request itself is held by
     * taskScheduler and toggles the loading state. Failures, and a list with no matching country,
     * go to onLoadCountriesError rather than to the emitter, so they never reach the error
     * callback in getConfiguration.
     */
    private fun loadCountries(): Observable<SelectableCountry> =
        Observable.create { emitter ->
            taskScheduler.add(getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe({ countryList ->
                    val selectedCountry = findCurrentCountryFrom(countryList)
                    // Null means the stored country id is absent from the loaded list.
                    if (selectedCountry == null) {
                        onLoadCountriesError(NullCountryException())
                    } else {
                        emitter.onNext(selectedCountry)
                    }
                }, { error -> onLoadCountriesError(error) }))
        }

    /**
     * The legacy user country is updated before configuration is reloaded, so
     * findCurrentCountryFrom matches against the newly chosen country.
     */
    private fun observeUserCountrySelection() {
        compositeDisposable.add(
            countrySelectionEvents.observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    userCountryUpdater.update(it.legacyCountry)
                    getConfiguration(origin, cameFromCart)
                }
        )
    }

    /**
     * Unlike a user country change, a phone country change only swaps prefix, placeholder and
     * flag; it neither reloads countries nor updates the stored user country.
     */
    private fun observePhoneMobileCountryChanges() {
        compositeDisposable.add(
            phoneMobileCountryEvents.observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { updatePhoneMobileCountry(it) }
        )
    }

    private fun updatePhoneMobileCountry(country: SelectableCountry) {
        setCountry(country)
    }

    /**
     * Emits the isEnabled value the flag executor hands to its callback; this stream is the second
     * input of the zip in getConfiguration.
     */
    private fun getFeatureFlags(): Observable<Boolean> =
        Observable.create { emitter ->
            fwfExecutor.getFeature(FeatureFlags.WHATSAPP_PHONE_VALIDATION.value, false, true) {
                emitter.onNext(it.isEnabled)
            }
        }

    fun goToSelectCountry() {
        // Passes the current selectedCountry, which is still null if no country has been set yet.
        navigation.value = NavigationEvent(Navigation.PHONE_MOBILE_COUNTRY_SELECTION.code, selectedCountry)
    }

    fun omit() {
        tracker.clickOnOmit()
        navigation.value = NavigationEvent(Navigation.OMIT.code, null)
    }

    fun loginWithOtherMethods() {
        tracker.clickOnOtherLoginMethods()
    }

    /**
     * Resends over the last channel that worked, using the stored local number;
     * getPhoneNumberValue throws PhoneNumberNotFoundException if phoneNumber holds null.
     */
    fun resend() {
        when (selectedMessageType) {
            MessageType.SMS -> sendSMS(true, getPhoneNumberValue())
            MessageType.WHATSAPP -> sendWhatsApp(true, getPhoneNumberValue())
        }
    }

    fun onLoginBottomSheetShown(trackingVariation: String) {
        tracker.trackLoginBottomSheetShown(trackingVariation)
    }

    fun onPhoneNumberClicked() {
        tracker.trackPhoneNumberClicked()
    }

    fun onPhoneValidationStarted(origin: String?) {
        // Falls back to the origin saved by start when the caller passes null.
        tracker.trackPhoneValidationStarted(origin ?: this.origin, countryPrefix.value, isWhatsAppButtonEnabled.value)
    }

    /**
     * phoneNumber is stored first because getFullPhoneNumber reads it; for prefix +598 and number
     * 91234567 the request goes to +59891234567. taskScheduler is reset before each send or check,
     * while loadCountries and doLogin only add to it.
     */
    fun sendSMS(isResent: Boolean, phoneNumberValue: String) {
        phoneNumber.value = phoneNumberValue
        trackMessageSending(isResent, MessageType.SMS)
        taskScheduler.reset()
        taskScheduler.add(
            sendSMS(getFullPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(
                    { onSendMessageSuccess(MessageType.SMS, isResent) },
                    { error -> onSendMessageError(error, MessageType.SMS) }
                )
        )
    }

    /**
     * Same flow as sendSMS, with WhatsApp as the channel passed to tracking and to the result
     * handlers.
     */
    fun sendWhatsApp(isResent: Boolean, phoneNumberValue: String) {
        phoneNumber.value = phoneNumberValue
        trackMessageSending(isResent, MessageType.WHATSAPP)
        taskScheduler.reset()
        taskScheduler.add(
            sendWhatsApp(getFullPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(
                    { onSendMessageSuccess(MessageType.WHATSAPP, isResent) },
                    { error -> onSendMessageError(error, MessageType.WHATSAPP) }
                )
        )
    }

    /**
     * The channel is recorded before navigating; if selectedCountry is null no navigation event is
     * emitted at all.
     */
    private fun onSendMessageSuccess(messageType: MessageType, isResent: Boolean) {
        selectedMessageType = messageType
        val navigationCode = findNavigationCode(isResent)
        selectedCountry?.let {
            navigation.value = NavigationEvent(navigationCode, LocalizedPhone(it, getPhoneNumberValue()))
        }
    }

    /**
     * HTTP errors have their body parsed into WSError. INVALID_PHONE_NUMBER shows the server's
     * first message or a local fallback with SEND_MSG_ERROR_INVALID; any other server code shows a
     * generic string while the server text is what gets tracked. Non-HTTP errors track the raw
     * message and show the generic string.
     */
    private fun onSendMessageError(error: Throwable, messageType: MessageType) {
        val errorMsg: String
        when (error) {
            is HttpException -> {
                val wsError = parseHttpException(error)
                if (wsError.code == INVALID_PHONE_NUMBER) {
                    errorMsg = when {
                        hasErrorMessage(wsError) -> wsError.messages[0]
                        else -> resourceHelper.getString(R.string.enter_phone_error_invalid)
                    }
                    trackCodeValidationFailed(messageType, errorMsg)
                    navigation.value = NavigationEvent(Navigation.SEND_MSG_ERROR_INVALID.code, errorMsg)
                } else {
                    errorMsg = wsError.message()
                    trackCodeValidationFailed(messageType, errorMsg)
                    navigation.value = NavigationEvent(Navigation.SEND_MSG_ERROR_GENERIC.code, resourceHelper.getString(R.string.enter_phone_error_generic))
                }
            }
            else -> {
                // toString turns a null message into the text null, so tracking always gets a
                // string.
                errorMsg = error.message.toString()
                trackCodeValidationFailed(messageType, errorMsg)
                navigation.value = NavigationEvent(Navigation.SEND_MSG_ERROR_GENERIC.code, resourceHelper.getString(R.string.enter_phone_error_generic))
            }
        }
    }

    /**
     * False when the list is empty or its first entry is empty, so index 0 is read only when it
     * exists and has text.
     */
    private fun hasErrorMessage(error: WSError) = when {
        error.messages.isEmpty() || error.messages[0].isEmpty() -> false
        else -> true
    }

    /**
     * Sends the full phone number and the four boxes joined, e.g. boxes 1, 2, 3, 4 give 1234.
     * selectedMessageType is read inside the callbacks, when the response arrives.
     */
    fun validateCode() {
        tracker.trackCodeEntered(origin, selectedMessageType)
        taskScheduler.reset()
        taskScheduler.add(
            checkCode(getFullPhoneNumber(), getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(
                    { onCodeValidationSuccess(selectedMessageType) },
                    { error -> onCodeValidationError(error, selectedMessageType) }
                )
        )
    }

    /**
     * Order matters: the result is tracked and a successful PhoneValidationEvent goes out on rxBus
     * before login starts.
     */
    private fun onCodeValidationSuccess(messageType: MessageType) {
        tracker.trackCompleted(origin, messageType)
        publishPhoneValidationResult(PhoneValidationEvent(true))
        doLogin()
    }

    /**
     * The boxes are emptied and CODE_RESET is emitted before the specific error navigation, so the
     * screen ends on the error event.
     */
    private fun onCodeValidationError(error: Throwable, messageType: MessageType) {
        cleanCode()
        handleCodeValidationException(error, messageType)
    }

    /**
     * Maps server codes to screens: ALREADY_VALIDATED_BY_OTHER_USER goes to CODE_ERROR_409,
     * VALIDATION_FAILED and INVALID_PHONE_NUMBER go to CODE_ERROR_412, any other code goes to
     * CODE_ERROR_500. Non-HTTP errors show the generic error while their raw message, or an empty
     * string, is tracked.
     */
    private fun handleCodeValidationException(error: Throwable, messageType: MessageType) {
        val errorMsg: String
        when (error) {
            is HttpException -> {
                val wsError = parseHttpException(error)
                when (wsError.code) {
                    ALREADY_VALIDATED_BY_OTHER_USER -> {
                        errorMsg = resourceHelper.getString(R.string.validate_number_error_phone_in_use)
                        navigation.value = NavigationEvent(Navigation.CODE_ERROR_409.code, errorMsg)
                    }
                    VALIDATION_FAILED, INVALID_PHONE_NUMBER -> {
                        errorMsg = resourceHelper.getString(R.string.validate_number_error_invalid_code)
                        navigation.value = NavigationEvent(Navigation.CODE_ERROR_412.code, errorMsg)
                    }
                    else -> {
                        // internal server error
                        errorMsg = resourceHelper.getString(R.string.validate_number_error_generic)
                        navigation.value = NavigationEvent(Navigation.CODE_ERROR_500.code, errorMsg)
                    }
                }
            }
            else -> {
                errorMsg = error.message ?: ""
                navigation.value = NavigationEvent(Navigation.GENERIC_ERROR.code, resourceHelper.getString(R.string.error_generic))
            }
        }
        // Runs once after whichever branch chose errorMsg, so every failure is tracked exactly
        // once here.
        trackCodeValidationFailed(messageType, errorMsg)
    }

    private fun trackCodeValidationFailed(messageType: MessageType, errorMsg: String) {
        tracker.trackPhoneValidationFailed(origin, messageType, errorMsg)
    }

    private fun doLogin() {
        // Throws CountryNotSelectedException synchronously, before any request is made, when no
        // country has been set.
        val country = getCountryOrThrowException()
        taskScheduler.add(
            loginWithPhone(country.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(this::onPhoneLoginSuccess, this::onPhoneLoginError)
        )
    }

    /**
     * Greeting is published first; the login success event itself waits until the address lookup
     * finishes either way.
     */
    private fun onPhoneLoginSuccess(user: User) {
        tracker.trackPhoneLoginSucceeded(user.id.toString())
        publishGreeting(user)
        findUserAddresses()
    }

    private fun onPhoneLoginError(error: Throwable) {
        tracker.phoneLoginFailed()
        handlePhoneLoginError(error)
    }

    /**
     * Only NON_ASSOCIATED_USR triggers navigation; other failures are tracked in onPhoneLoginError
     * and leave the screen as it is.
     */
    private fun handlePhoneLoginError(error: Throwable) {
        when (error) {
            is HttpException -> {
                val wsError = parseHttpException(error)
                if (wsError.code == NON_ASSOCIATED_USR) {
                    handleNonAssociatedUser()
                }
            }
        }
    }

    private fun handleNonAssociatedUser() {
        navigation.value = NavigationEvent(Navigation.ON_NON_ASSOCIATED_USER.code, null)
    }

    private fun publishGreeting(user: User) {
        val message = resourceHelper.getString(R.string.greeting)
        greetingPublisher.publish(user, message)
    }

    /**
     * The request is held by taskScheduler like the others and toggles the loading state.
     */
    private fun findUserAddresses() {
        val disposable = getUserAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(
                { onAddressesLoaded(it) },
                { onFindAddressesFailed() }
            )
        taskScheduler.add(disposable)
    }

    /**
     * Non-empty results replace session.myLocations and are posted as a sticky UpdatedAddresses
     * event; an empty list leaves the session untouched. Login success is emitted in both cases.
     */
    private fun onAddressesLoaded(addresses: List<Address>) {
        if (addresses.isNotEmpty()) {
            with(session) {
                myLocations = addresses.toMutableList() as ArrayList<Address>
            }
            stickyPublisher.postSticky(UpdatedAddresses(addresses))
        }
        emitLoginSuccessEvent()
    }

    /**
     * A failed address lookup does not block login; the user still goes to the success screen.
     */
    private fun onFindAddressesFailed() {
        emitLoginSuccessEvent()
    }

    private fun emitLoginSuccessEvent() {
        navigation.value = NavigationEvent(Navigation.ON_LOGIN_SUCCESS.code, null)
    }

    /**
     * Picks RESEND_MSG_SUCCESS for resends and SEND_MSG_SUCCESS otherwise, returning that entry's
     * code.
     */
    private fun findNavigationCode(isResent: Boolean) =
        when {
            isResent -> Navigation.RESEND_MSG_SUCCESS
            else -> Navigation.SEND_MSG_SUCCESS
        }.code

    /**
     * First sends include the country prefix in tracking; resends track only origin and channel.
     */
    private fun trackMessageSending(isResent: Boolean, messageType: MessageType) = when {
        isResent -> tracker.trackMessageResent(origin, messageType)
        else -> tracker.trackMessageSent(origin, countryPrefix.value, messageType)
    }

    /**
     * Null is ignored, so the previous country and its prefix, placeholder and flag stay in place.
     */
    fun setCountry(country: SelectableCountry?) {
        if (country == null) {
            return
        }
        selectedCountry = country
        countryPrefix.value = country.phonePrefix
        phonePlaceholder.value = country.phonePlaceholder
        countryFlag.value = country.flagUrl
    }

    private fun getPhoneNumberValue() = phoneNumber.value ?: throw PhoneNumberNotFoundException()

    private fun getCountryOrThrowException() = selectedCountry ?: throw CountryNotSelectedException()

    /**
     * Uses String?.plus, so a null part is written as the text null; countryPrefix has no initial
     * value until setCountry runs.
     */
    fun getFullPhoneNumber() = countryPrefix.value + phoneNumber.value

    /**
     * Joins the boxes in order with the same null-to-text rule as getFullPhoneNumber.
     */
    private fun getCode() = firstDigit.value + secondDigit.value + thirdDigit.value + fourthDigit.value

    private fun cleanCode() {
        firstDigit.value = String.empty()
        secondDigit.value = String.empty()
        thirdDigit.value = String.empty()
        fourthDigit.value = String.empty()
        // CODE_RESET lets the screen clear its input fields to match the emptied boxes.
        navigation.value = NavigationEvent(Navigation.CODE_RESET.code, null)
    }

    override fun onCleared() {
        // Disposes the configuration and event-stream subscriptions held here; requests live in
        // taskScheduler instead.
        compositeDisposable.clear()
    }

    /**
     * Gson maps the error body JSON onto WSError, whose code is compared with the constants below.
     */
    private fun parseHttpException(error: HttpException): WSError =
        Gson().fromJson(error.response()?.errorBody()?.string(), WSError::class.java)

    private fun onLoadCountriesError(error: Throwable) {
        // Carries the error message, which is null for NullCountryException unless that class sets
        // one.
        navigation.value = NavigationEvent(Navigation.ON_LOAD_COUNTRIES_FAILED.code, error.message)
    }

    private fun showLoading() {
        // Shared by every request, so whichever request finishes first sets it back to false.
        inProgressRequest.value = true
    }

    private fun hideLoading() {
        inProgressRequest.value = false
    }

    fun publishPhoneValidationResult(event: PhoneValidationEvent) {
        // Sent on rxBus; the only call here passes true after a successful code check.
        rxBus.send(event)
    }

    /**
     * Holds the paired outputs of the zip in getConfiguration.
     */
    private data class Config(
        val selectedCountry: SelectableCountry,
        val isWhatsAppEnabled: Boolean
    )

    /**
     * Server error codes compared against WSError.code in the handlers above.
     */
    companion object {
        private const val NON_ASSOCIATED_USR = "NON_ASSOCIATED_USR"
        private const val ALREADY_VALIDATED_BY_OTHER_USER = "ALREADY_VALIDATED_BY_OTHER_USER"
        private const val VALIDATION_FAILED = "VALIDATION_FAILED"
        private const val INVALID_PHONE_NUMBER = "INVALID_PHONE_NUMBER"
    }
}
