/*
 * Drives a phone-number verification screen: it loads the country list together with a WhatsApp
 * feature flag, preselects the country matching the stored location, sends a code by SMS or
 * WhatsApp to prefix plus number, then checks the four digits the user typed. Every outcome
 * reaches the screen as a NavigationEvent carrying one of the companion's integer ids, and each
 * step is also reported to tracking. Network calls run on the io scheduler, deliver on the main
 * thread and show the loader while subscribed. start must run first, since it sets origin and the
 * selected country. selectedMessageType links a successful send to the later resend and
 * validateCode calls.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.model.WSError
import com.renretix.useraccount.R
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.delivery.utils.FeatureFlags
import com.renretix.useraccount.v1.delivery.utils.tracking.PhoneValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v1.domain.actions.GetCountriesConfiguration
import com.renretix.useraccount.v1.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v1.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v1.domain.model.Country
import com.renretix.useraccount.v1.domain.model.MessageType
import com.renretix.useraccount.v1.domain.model.NullCountryException
import com.renretix.useraccount.v1.infrastructure.RxBus
import com.renretix.useraccount.v1.infrastructure.model.PhoneValidationEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException

@Instrumented
class PhoneValidationViewModel(
    internal val getCountriesConfiguration: GetCountriesConfiguration,
    private val sendSMS: SendCodeViaSMS,
    private val sendWhatsApp: SendCodeViaWhatsApp,
    private val checkCode: CheckPhoneCode,
    private val locationDataRepository: LocationDataRepository,
    private val tracking: PhoneValidationGTMHandler,
    private val fwfExecutor: FwfExecutor,
    private val resourceHelper: ResourceHelper,
    private val rxBus: RxBus,
) : UABaseViewModel() {
    /**
     * Assigned by setCountry, which ignores null. goToSelectCountry forwards it to the picker, and
     * showPhoneFieldPlaceholder reads its placeholder.
     */
    var selectedCountry: Country? = null
    /**
     * Replaced by the argument to start, which may be null, and passed as the origin of every
     * tracking call.
     */
    private var origin: String? = String.empty()
    /**
     * Defaults to SMS and changes only when a send succeeds, so after a failed WhatsApp send,
     * resend still uses the previous channel.
     */
    private var selectedMessageType = MessageType.SMS

    /**
     * Set from the selected country's phonePrefix and joined with phoneNumber in
     * getFullPhoneNumber.
     */
    val countryPrefix: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val phoneNumber: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val phonePlaceholder: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Each of the four digit fields holds one character of the code. validateCode joins them in
     * order: first, second, third, fourth.
     */
    val firstDigit: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val secondDigit: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val thirdDigit: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val fourthDigit: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Replaced wholesale on every successful country load.
     */
    var countries = listOf<Country>()

    /**
     * Navigation ids the screen switches on. The private strings are matched against WSError.code
     * from error bodies.
     */
    companion object {
        const val NAVIGATION_SELECT_COUNTRY = 1
        const val NAVIGATION_SEND_MSG_SUCCESS = 2
        const val NAVIGATION_CODE_SUCCESS = 3
        const val NAVIGATION_CODE_ERROR_409 = 4
        const val NAVIGATION_CODE_ERROR_412 = 5
        const val NAVIGATION_CODE_ERROR_500 = 6
        const val NAVIGATION_LOAD_FLAG = 7
        const val NAVIGATION_SELECT_COUNTRY_ERROR = 8
        const val NAVIGATION_GENERIC_ERROR = 9
        const val NAVIGATION_CODE_RESET = 10
        const val NAVIGATION_SEND_MSG_ERROR_GENERIC = 11
        const val NAVIGATION_SEND_MSG_ERROR_INVALID = 12
        const val NAVIGATION_SHOW_WHATSAPP = 13
        const val NAVIGATION_RESEND_MSG_SUCCESS = 14

        private const val INVALID_PHONE_NUMBER = "INVALID_PHONE_NUMBER"
        private const val VALIDATION_FAILED = "VALIDATION_FAILED"
        private const val ALREADY_VALIDATED_BY_OTHER_USER = "ALREADY_VALIDATED_BY_OTHER_USER"
    }

    /**
     * Pairs the two values that start's zip waits for.
     */
    internal data class Config(
        val selectedCountry: Country,
        val isWhatsAppEnabled: Boolean,
    )

    /**
     * Called first on every validation error, so the user re-enters the code from empty fields.
     */
    private fun cleanCode() {
        firstDigit.value = String.empty()
        secondDigit.value = String.empty()
        thirdDigit.value = String.empty()
        fourthDigit.value = String.empty()
        navigation.value = NavigationEvent(NAVIGATION_CODE_RESET, null)
    }

    /**
     * Asks fwfExecutor for the WhatsApp flag and emits the callback's isEnabled value. Nothing
     * here completes or errors the stream.
     */
    private fun getFeatureFlags() : Observable<Boolean> {
        return Observable.create { emitter ->
            fwfExecutor.getFeature(FeatureFlags.WHATSAPP_PHONE_VALIDATION.value, false, true) {
                emitter.onNext(it.isEnabled)
            }
        }
    }

    /**
     * True only when the first server message has content. An empty list, or a blank first entry,
     * makes callers fall back to a local string.
     */
    private fun hasErrorMessage(error: WSError): Boolean {
        return error.messages.isNotEmpty() && error.messages[0].isNotEmpty()
    }

    /**
     * Emits only when a country matches the location. With no match, or on a failed request,
     * onLoadCountriesError posts an event and nothing is emitted, so start's zip never produces a
     * Config.
     */
    private fun loadCountries(): Observable<Country> {
        return Observable.create { emitter ->
            taskScheduler.add(getCountriesConfiguration.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader() }
                .doOnTerminate { hideLoader() }
                .subscribe({
                    val selectedCountry = onLoadCountriesSuccess(it)

                    if (selectedCountry == null) {
                        onLoadCountriesError(NullCountryException())
                    } else {
                        emitter.onNext(selectedCountry)
                    }
                }, { onLoadCountriesError(it) })
            )
        }
    }

    @Throws(IOException::class)
    private fun onCodeValidationError(throwable: Throwable, messageType: MessageType) {
        cleanCode()

        if (throwable is HttpException) {
            // If the error body cannot be parsed, the code is null and the else branch applies.
            // For example, "VALIDATION_FAILED" leads to event 5 with the invalid-code text.
            when(runCatching { parseHttpException(throwable).code }.getOrNull()) {
                INVALID_PHONE_NUMBER,
                VALIDATION_FAILED -> {
                    val message = resourceHelper.getString(R.string.validate_number_error_invalid_code)

                    tracking.trackFailed(origin, messageType, message)
                    navigation.value = NavigationEvent(NAVIGATION_CODE_ERROR_412, message)
                }
                ALREADY_VALIDATED_BY_OTHER_USER -> {
                    val message = resourceHelper.getString(R.string.validate_number_error_phone_in_use)

                    tracking.trackFailed(origin, messageType, message)
                    navigation.value = NavigationEvent(NAVIGATION_CODE_ERROR_409, message)
                }
                else -> {
                    val message = resourceHelper.getString(R.string.validate_number_error_generic)

                    tracking.trackFailed(origin, messageType, message)
                    navigation.value = NavigationEvent(NAVIGATION_CODE_ERROR_500, message)
                }
            }
        } else {
            // Tracking receives the raw exception message, while the screen gets the generic error
            // string.
            val message = resourceHelper.getString(R.string.error_generic)

            tracking.trackFailed(origin, messageType, throwable.message)
            navigation.value = NavigationEvent(NAVIGATION_GENERIC_ERROR, message)
        }
    }

    /**
     * The full number is stored in the session and marked verified before navigating, so the next
     * screen already sees a verified phone.
     */
    private fun onCodeValidationSuccess(messageType: MessageType) {
        tracking.trackCompleted(origin, messageType)
        this.session.userMobile = this.getFullPhoneNumber()
        this.session.setPhoneVerified(true)
        navigation.value = NavigationEvent(NAVIGATION_CODE_SUCCESS, null)
    }

    /**
     * The payload is the exception message, which may be null.
     */
    internal fun onLoadCountriesError(throwable: Throwable) {
        navigation.value = NavigationEvent(NAVIGATION_SELECT_COUNTRY_ERROR, throwable.message)
    }

    // Stores the list and returns the country matching the current location, if any.
    internal fun onLoadCountriesSuccess(countryList: List<Country>): Country? {
        countries = countryList
        // Compares the repository's countryId with each id and takes the first match. An empty
        // list yields null.
        return countryList.find { locationDataRepository.countryId == it.id }
    }

    @Throws(IOException::class)
    private fun onSendMessageError(throwable: Throwable, messageType: MessageType) {
        if (throwable is HttpException) {
            // Null when parsing fails, which sends the flow to the else branch.
            val wsError: WSError? = runCatching { parseHttpException(throwable) }.getOrNull()

            when(wsError?.code) {
                INVALID_PHONE_NUMBER -> {
                    // Prefers the server's first message. Otherwise the local invalid-number
                    // string is shown and tracked.
                    val message = if (wsError != null && hasErrorMessage(wsError)) wsError.messages[0] else
                        resourceHelper.getString(R.string.enter_phone_error_invalid)

                    tracking.trackFailed(origin, messageType, message)
                    navigation.value = NavigationEvent(NAVIGATION_SEND_MSG_ERROR_INVALID, message)
                }
                else -> {
                    // Tracks the server's message when parsed, but always shows the local generic
                    // text.
                    tracking.trackFailed(origin, messageType, wsError?.message())
                    navigation.value = NavigationEvent(NAVIGATION_SEND_MSG_ERROR_GENERIC,
                        resourceHelper.getString(R.string.enter_phone_error_generic))
                }
            }
        } else {
            // toString turns a null message into the text "null" for tracking.
            tracking.trackFailed(origin, messageType, throwable.message.toString())
            navigation.value = NavigationEvent(NAVIGATION_SEND_MSG_ERROR_GENERIC,
                resourceHelper.getString(R.string.enter_phone_error_generic))
        }
    }

    /**
     * Stores the channel for resend and validateCode. isResent selects event 14 instead of 2.
     */
    private fun onSendMessageSuccess(messageType: MessageType, isResent: Boolean) {
        selectedMessageType = messageType

        navigation.value = NavigationEvent(
            if (isResent) NAVIGATION_RESEND_MSG_SUCCESS else NAVIGATION_SEND_MSG_SUCCESS, null
        )
    }

    /**
     * Reads the HTTP error body as a string and deserializes it into WSError. Callers wrap this in
     * runCatching, so any failure becomes a null code.
     */
    @Throws(IOException::class)
    private fun parseHttpException(ex: HttpException): WSError {
        val gson = Gson()

        return GsonInstrumentation.fromJson(gson, ex.response()?.errorBody()?.string(), WSError::class.java)
    }

    /**
     * Resend tracking omits the country prefix that a first send includes.
     */
    private fun trackMessageSending(isResent: Boolean, messageType: MessageType) {
        if (isResent) {
            tracking.trackMessageResent(origin, messageType)
        } else {
            tracking.trackMessageSent(origin, countryPrefix.value, messageType)
        }
    }

    /**
     * Requires all four fields to be non-null and non-empty.
     */
    fun codeIsComplete(): Boolean {
        return !firstDigit.value.isNullOrEmpty()
                && !secondDigit.value.isNullOrEmpty()
                && !thirdDigit.value.isNullOrEmpty()
                && !fourthDigit.value.isNullOrEmpty()
    }

    /**
     * With prefix "+54" and number "1123456789" this gives "+541123456789". An unset value appears
     * as "null" in the template.
     */
    fun getFullPhoneNumber(): String {
        return "${countryPrefix.value}${phoneNumber.value}"
    }

    /**
     * Passes the current country, possibly null, along with the event.
     */
    fun goToSelectCountry() {
        navigation.value = NavigationEvent(NAVIGATION_SELECT_COUNTRY, selectedCountry)
    }

    /**
     * Repeats the send through whichever channel last succeeded, flagged as a resend.
     */
    fun resend() {
        when (selectedMessageType) {
            MessageType.SMS -> sendSMS(true)
            MessageType.WHATSAPP -> sendWhatsApp(true)
        }
    }

    fun sendEvent(event: PhoneValidationEvent) {
        rxBus.send(event)
    }

    /**
     * Tracking is recorded before the request, so a send is logged even if it later fails. The
     * scheduler is reset before the new request is added.
     */
    fun sendSMS(isResent: Boolean) {
        trackMessageSending(isResent, MessageType.SMS)
        taskScheduler.reset()
        taskScheduler.add(sendSMS.invoke(this.getFullPhoneNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoader() }
            .doOnTerminate { hideLoader() }
            .subscribe({
                onSendMessageSuccess(MessageType.SMS, isResent)
            }, {
                onSendMessageError(it, MessageType.SMS)
            })
        )
    }

    /**
     * Same flow as sendSMS, but through the WhatsApp action and its message type.
     */
    fun sendWhatsApp(isResent: Boolean) {
        trackMessageSending(isResent, MessageType.WHATSAPP)
        taskScheduler.reset()
        taskScheduler.add(sendWhatsApp.invoke(this.getFullPhoneNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoader() }
            .doOnTerminate { hideLoader() }
            .subscribe({
                onSendMessageSuccess(MessageType.WHATSAPP, isResent)
            }, {
                onSendMessageError(it, MessageType.WHATSAPP)
            })
        )
    }

    /**
     * A null country leaves the previous selection and fields untouched. Otherwise prefix and
     * placeholder are refreshed and the flag URL goes out in event 7.
     */
    fun setCountry(country: Country?) {
        if (country == null) return

        selectedCountry = country
        countryPrefix.value = selectedCountry!!.phonePrefix
        phonePlaceholder.value = selectedCountry!!.phonePlaceholder
        navigation.value = NavigationEvent(NAVIGATION_LOAD_FLAG, selectedCountry?.flagUrl)
    }

    /**
     * The placeholder is shown only when isVisible is true and phoneNumber equals String.empty().
     * In every other case it is set to String.empty().
     */
    fun showPhoneFieldPlaceholder(isVisible: Boolean) {
        phonePlaceholder.value = if (isVisible && phoneNumber.value == String.empty())
            selectedCountry?.phonePlaceholder else String.empty()
    }

    @SuppressLint("CheckResult")
    fun start(origin: String?) {
        this.origin = origin
        // zip waits until both the matched country and the flag value have arrived, then builds
        // one Config from them.
        Observable.zip(
            loadCountries(),
            getFeatureFlags(),
            BiFunction { selectedCountry: Country, isWhatsAppEnabled: Boolean ->
                Config(selectedCountry, isWhatsAppEnabled)
        }).subscribe {
            // The country is applied first, so trackStarted below reads the prefix it sets.
            setCountry(it.selectedCountry)
            navigation.value = NavigationEvent(NAVIGATION_SHOW_WHATSAPP, it.isWhatsAppEnabled)
            tracking.trackStarted(origin, countryPrefix.value, it.isWhatsAppEnabled)
        }
    }

    /**
     * With digits "1", "2", "3", "4" the code is "1234", checked against the full phone number.
     * Success and failure are both reported under the last successful channel.
     */
    fun validateCode() {
        tracking.trackCodeEntered(origin, selectedMessageType)

        val code = "${firstDigit.value}${secondDigit.value}${thirdDigit.value}${fourthDigit.value}"

        taskScheduler.reset()
        taskScheduler.add(checkCode.invoke(getFullPhoneNumber(), code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoader() }
            .doOnTerminate { hideLoader() }
            .subscribe({
                onCodeValidationSuccess(selectedMessageType)
            }, {
                onCodeValidationError(it, selectedMessageType)
            })
        )
    }
}
