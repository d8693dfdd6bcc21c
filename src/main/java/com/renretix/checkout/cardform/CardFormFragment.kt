/*
 * Hosts a payment card entry form that validates each field as the user types or leaves it, shows
 * per-field errors, and tells the hosting CardFormActivity whether the whole card is valid. Text
 * changes and focus losses call CardFormValidationViewModel, which answers through a LiveData of
 * CardFormEvent handled by validationObserver. That handler sets or clears field errors, bumps
 * CardFormErrorCounter and chains on to whole-card validation. A second observer handles UI events
 * from CardFormEventViewModel and SupportedOptionsViewModel: the security-code help dialog, card
 * scanning, brand detection and fading of the payment option grid. Submission goes through
 * validate, and the update result comes back as an event that either finishes the activity with a
 * result or offers a retry dialog.
 */
package com.renretix.checkout.cardform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.textChanges
import com.renretix.R
import com.renretix.activities.dialogs.SecurityCodeHelpDialog
import com.renretix.baseui.extensions.availableText
import com.renretix.baseui.extensions.dateFormat
import com.renretix.baseui.extensions.drawableEndClick
import com.renretix.baseui.extensions.onFocusLost
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.checkout.cardform.paymentoptions.PaymentOptionsAdapter
import com.renretix.checkout.cardform.tracking.CardFormErrorCounter
import com.renretix.checkout.cardform.viewmodel.CardFormEvent
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormValidationViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel
import com.renretix.checkout.cardform.viewmodel.SupportedOptionsViewModel
import com.renretix.databinding.FragmentCardFormBinding
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.extensions.notNull
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.Shop
import com.renretix.orderui.view.customviews.CartServiceDialog
import com.renretix.paymentui.commons.CardScanFlow
import com.renretix.utils.Event
import com.renretix.utils.imageloader.ImageLoader
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * Implements CardFormNavigator through onBackNavigation. The observers cast activity to
 * CardFormActivity, so the fragment must be hosted by that activity, or the cast throws
 * ClassCastException on the first validation event.
 */
class CardFormFragment : BaseMVVMFragment<FragmentCardFormBinding>(), CardFormNavigator {

    private lateinit var cardFormEventViewModel: CardFormEventViewModel
    private lateinit var cardFormValidationViewModel: CardFormValidationViewModel
    private lateinit var cardFormViewModel: CardFormViewModel
    private lateinit var supportedOptionsViewModel: SupportedOptionsViewModel
    private val cardScanFlow: CardScanFlow by inject<CardScanFlow>()
    private val checkoutStateRepository: CheckoutStateRepository by inject<CheckoutStateRepository>()
    /**
     * Resolved through Koin only on the first read of value, which happens in setCardFormResult.
     */
    private val paymentState: Lazy<PaymentState> = KoinJavaComponent.inject(PaymentState::class.java)
    /**
     * Collects per-field error counts for the session; its total picks the "revised" or
     * "succeeded" label in validate, and it is handed to proceed tracking.
     */
    private val cardFormErrorCounter: CardFormErrorCounter by inject<CardFormErrorCounter>()
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * These three flags stay false until onViewCreated reads them from the arguments written by
     * getFragment.
     */
    private var isPlus = false
    private var isRejected = false
    private var luhnEnabled = false
    /**
     * Set from CardBrandIdentified events and passed into every createCard call and into the
     * default of launchSecurityHelpDialog; stays "UNKNOWN" until such an event arrives.
     */
    private var identifiedBrand = "UNKNOWN"
    /**
     * Cleared in onResume before resubscribing and again in onStop, so the text-change
     * subscriptions live only from resume to stop.
     */
    private val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    // Last online payment method of the selected shop (sorted by id), excluding WebPay ones; with
    // no shop or no such method, one that takes no card brand.
    private val paymentMethod: PaymentMethod by lazy {
        (checkoutStateRepository.selectedShop ?: Shop()).paymentMethods
            .filter { it.isWebPay.not() && it.isWebPayOneClick.not() }
            .sortedBy { it.id }
            .lastOrNull { it.isOnline } ?: PaymentMethod().apply { options = ArrayList() }
    }

    /**
     * Built on first access in onViewCreated; imageLoader and supportedOptionsViewModel are
     * lateinit, so both must be set by then or the access throws.
     */
    private val optionsAdapter: PaymentOptionsAdapter by lazy {
        PaymentOptionsAdapter(imageLoader,
            supportedOptionsViewModel
                .loadOptionImages(checkoutStateRepository.selectedShop ?: Shop())
        )
    }

    /**
     * Shared by the event LiveData of CardFormEventViewModel and of SupportedOptionsViewModel.
     * Nothing happens when getContentIfNotHandled yields null, and event types not listed fall to
     * the else branch and are ignored.
     */
    private val observer by lazy {
        Observer<Event<CardFormEvent>> {
            it.getContentIfNotHandled()?.let { cardEvent ->
                when (cardEvent) {
                    is CardFormEvent.SecurityClicked -> {
                        // Dialog type 1 is used while the security code field shows no error and 0
                        // once it does; the brand comes from identifiedBrand through the default
                        // argument.
                        val dialogType = if (binding.securityCodeField.error == null) {
                            1
                        } else {
                            0
                        }
                        launchSecurityHelpDialog(dialogType = dialogType)
                    }

                    is CardFormEvent.ScanClicked -> {
                        // Tracks the launch before handing off to the scan flow; the scanned
                        // number is read back in onActivityResult through the same cardScanFlow.
                        cardFormViewModel.cardFormTracking.trackCardScanLaunchEvent()
                        cardScanFlow.goToCardScan(this@CardFormFragment)
                    }

                    is CardFormEvent.CardBrandIdentified -> {
                        // Recording the brand first matters, because later createCard calls read
                        // identifiedBrand; the fields are then adapted to the brand and the
                        // matching option is highlighted using the current number text.
                        identifiedBrand = cardEvent.cardBrand
                        cardFormViewModel.updateFieldsByCardBrand(cardEvent.cardBrand)
                        supportedOptionsViewModel.highlightSelectedOption(
                            cardEvent.cardBrand,
                            binding.cardNumberTextField.availableText(),
                            checkoutStateRepository.selectedShop ?: Shop()
                        )
                    }

                    is CardFormEvent.PaymentOptionFaded -> {
                        // Three outcomes: a fade request with an option fades that option in, a
                        // fade request without one fades out the whole grid, and no fade restores
                        // every option.
                        if (cardEvent.itShouldFade) {
                            if (cardEvent.paymentOption.notNull()) {
                                optionsAdapter.fadeInSelectedOption(
                                    cardEvent.paymentOption,
                                    cardEvent.itShouldFade
                                )
                            } else {
                                optionsAdapter.fadeOutAllOptions()
                            }
                        } else {
                            optionsAdapter.fadeInAllOptions()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Handles results from CardFormValidationViewModel. Every event first marks the form invalid
     * on the activity, and only CardFormIsValidated sets it back to true, so the activity sees a
     * valid form only right after a full-card pass. Field-valid events clear that field's error
     * and rerun validateCard on the whole card. Failure events set an error message and, when the
     * event's shouldTrack is set, bump the matching counter.
     */
    private val validationObserver by lazy {
        Observer<Event<CardFormEvent>> {
            it.getContentIfNotHandled()?.let { cardEvent ->
                (activity as CardFormActivity).cardFormValidated(false)
                binding.let { binding ->
                    when (cardEvent) {
                        is CardFormEvent.EmptyFieldDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            // Empty fields are counted every time, whatever shouldTrack says. The
                            // field key picks which input gets the message, and a key not listed
                            // here throws IllegalArgumentException.
                            cardFormErrorCounter.countEmptyError(cardEvent.field)
                            when (cardEvent.field) {
                                "holder.name.field" -> {
                                    binding.holderNameField.error = getString(R.string.card_form_holder_empty)
                                }

                                "card.expiration.field" -> {
                                    binding.expirationField.error = getString(R.string.card_form_expiration_empty)
                                }

                                "card.number.field" -> {
                                    binding.cardNumberField.error = getString(R.string.card_form_card_number_empty)
                                }

                                "rut.field" -> {
                                    binding.documentField.error = getString(R.string.card_form_rut_empty)
                                }

                                "cvv.field" -> {
                                    binding.securityCodeField.error = getString(R.string.card_form_security_empty)
                                }
                                else -> throw IllegalArgumentException("This empty field can't be handled $cardEvent")
                            }
                        }
                        is CardFormEvent.CardTypeNotSupported, is CardFormEvent.CardNumberLengthDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            // Both number errors share one message and are counted as an invalid
                            // number only when the event asks for tracking.
                            when (cardEvent) {
                                is CardFormEvent.CardTypeNotSupported -> {
                                    if (cardEvent.shouldTrack) {
                                        cardFormErrorCounter.sumInvalidNumber()
                                    }
                                }

                                is CardFormEvent.CardNumberLengthDetected -> {
                                    if (cardEvent.shouldTrack) {
                                        cardFormErrorCounter.sumInvalidNumber()
                                    }
                                }
                                else -> {
                                    throw IllegalArgumentException("Can't handle this card number error")
                                }
                            }
                            binding.cardNumberField.error = getString(R.string.card_form_card_number_error)
                        }
                        is CardFormEvent.CardFormNumberIsValid -> {
                            binding.cardNumberField.error = null
                            // When isDebitCardTypeEnabled holds for the selected shop (an empty
                            // Shop if none is selected), the card type is fetched first and
                            // whole-card validation waits for CardTypeIdentified; otherwise it
                            // runs at once.
                            if (cardFormViewModel.isDebitCardTypeEnabled(checkoutStateRepository.selectedShop
                                    ?: Shop())
                            ) {
                                cardFormValidationViewModel.getCardType(cardFormViewModel.creditCard)
                            } else {
                                cardFormValidationViewModel.validateCard(
                                    cardFormViewModel.creditCard,
                                    cardFormViewModel.document.value,
                                    paymentMethod
                                )
                            }
                        }
                        is CardFormEvent.CardTypeIdentified -> {
                            cardFormValidationViewModel.validateCard(
                                cardFormViewModel.creditCard,
                                cardFormViewModel.document.value,
                                paymentMethod
                            )
                        }
                        is CardFormEvent.InvalidCardTypeDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            // Unlike the other failures, a rejected card type is always counted.
                            cardFormErrorCounter.sumInvalidNumber()
                            binding.cardNumberField.error = getString(R.string.card_form_card_type_credit_error)
                        }
                        is CardFormEvent.InvalidDateDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            if (cardEvent.shouldTrack) {
                                cardFormErrorCounter.sumInvalidExpiryDate()
                            }
                            binding.expirationField.error = getString(R.string.card_form_expiration_error)
                        }
                        is CardFormEvent.CardFormExpirationIsValid -> {
                            binding.expirationField.error = null
                            cardFormValidationViewModel.validateCard(
                                cardFormViewModel.creditCard,
                                cardFormViewModel.document.value,
                                paymentMethod
                            )
                            // A valid expiration moves focus on to the security code; if the
                            // expiration field held focus, this also fires its focus-lost
                            // validation from setupTrackingForField.
                            binding.securityCodeTextField.requestFocus()
                        }
                        is CardFormEvent.CardSecurityCodeDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            if (cardEvent.shouldTrack) {
                                cardFormErrorCounter.sumInvalidCvv()
                            }
                            binding.securityCodeField.error = getString(R.string.card_form_security_error)
                        }
                        is CardFormEvent.CardFormSecurityIsValid -> {
                            binding.securityCodeField.error = null
                            cardFormValidationViewModel.validateCard(
                                cardFormViewModel.creditCard,
                                cardFormViewModel.document.value,
                                paymentMethod
                            )
                            // Likewise, a valid security code moves focus on to the holder name
                            // field.
                            binding.holderNameTextField.requestFocus()
                        }
                        is CardFormEvent.CardHolderLengthDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            if (cardEvent.shouldTrack) {
                                cardFormErrorCounter.sumInvalidName()
                            }
                            binding.holderNameField.error = getString(R.string.card_form_holder_error)
                        }
                        is CardFormEvent.CardFormHolderNameIsValid -> {
                            binding.holderNameField.error = null
                            cardFormValidationViewModel.validateCard(
                                cardFormViewModel.creditCard,
                                cardFormViewModel.document.value,
                                paymentMethod
                            )
                        }
                        is CardFormEvent.InvalidDocumentDetected -> {
                            (activity as CardFormActivity).cardFormValidated(false)
                            if (cardEvent.shouldTrack) {
                                cardFormErrorCounter.sumInvalidRut()
                            }
                            binding.documentField.error = getString(R.string.card_form_rut_error)
                        }
                        is CardFormEvent.CardFormDocumentIsValid -> {
                            binding.documentField.error = null
                            cardFormValidationViewModel.validateCard(
                                cardFormViewModel.creditCard,
                                cardFormViewModel.document.value,
                                paymentMethod
                            )
                        }
                        is CardFormEvent.UpdatePaymentMethodFail -> {
                            // Both update outcomes close the progress dialog opened in validate;
                            // failure offers a retry dialog, and success finishes the activity
                            // with the card result.
                            cancelProgressDialog()
                            onErrorUpdatingCard()
                        }
                        is CardFormEvent.UpdatePaymentMethodSuccess -> {
                            cancelProgressDialog()
                            setCardFormResult()
                        }
                        is CardFormEvent.CardFormIsValidated -> {
                            binding.cardNumberField.error = null
                            (activity as CardFormActivity).cardFormValidated(true)
                        }
                        else -> {
                            // Any other event type on the validation stream throws here, while
                            // observer simply ignores unlisted events.
                            throw IllegalArgumentException("Can't handle this validation event")
                        }
                    }
                }
            }
        }
    }

    /**
     * Quiet time in milliseconds that a text field must stay unchanged before its text is
     * validated.
     */
    private val debounce = 650L
    private val maxLength = 3

    companion object {
        /**
         * Builds the fragment with its three flags in the arguments bundle; the keys must match
         * the ones read in onViewCreated.
         */
        fun getFragment(
            isPlus: Boolean = false,
            isRejected: Boolean = false,
            luhnEnabled: Boolean = false
        ): CardFormFragment {
            return CardFormFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("is_payment_plus", isPlus)
                bundle.putBoolean("rejected.card", isRejected)
                bundle.putBoolean("enabled_luhn", luhnEnabled)
                arguments = bundle
            }
        }
    }

    // Splits the "MM/YY" expiration text into month and a four-digit year.
    private fun calculateExpiration(): Pair<String, String> {
        // Null text, or text that does not split into exactly two parts, leaves both parts at
        // Int.default() turned into a string.
        val date = cardFormViewModel.cardExpirationDate.value?.split("/")
        var month = Int.default()
            .toString()
        var year = Int.default()
            .toString()
        date?.let { dateElement ->
            if (dateElement.size == 2) {
                month = dateElement[Int.default()]
                // The two typed year characters replace characters 2 and 3 of the current
                // four-digit year, so the current century is assumed; text "07/29" gives month
                // "07" and a year ending in "29".
                year = Calendar.getInstance().get(Calendar.YEAR).toString().replaceRange(
                    2..3,
                    dateElement[1]
                )
            }
        }
        return Pair(month, year)
    }

    /**
     * The dialog is shown only while fragmentManager is non-null; otherwise the call does nothing.
     */
    private fun launchSecurityHelpDialog(cardBrand: String = identifiedBrand, dialogType: Int = 1) {
        val dialog = SecurityCodeHelpDialog.newInstance(cardBrand, dialogType)
        dialog.isCancelable = true
        fragmentManager?.let { dialog.show(it, SecurityCodeHelpDialog.TAG) }
    }

    /**
     * Must run after the binding views are set up, since setupTrackingForField attaches listeners
     * to them. The observers are tied to viewLifecycleOwner, so they detach when the view is
     * destroyed.
     */
    private fun loadEvents() {
        cardFormEventViewModel.eventTriggered.observe(viewLifecycleOwner, observer)
        supportedOptionsViewModel.eventTriggered.observe(viewLifecycleOwner, observer)
        cardFormValidationViewModel.validationEvent.observe(viewLifecycleOwner, validationObserver)
        setupTrackingForField()
    }

    /**
     * Each field's text stream is debounced by 650 ms and empty text is skipped. RxBinding's
     * textChanges emits the current text on subscription, so after every onResume each non-empty
     * field is checked again once the debounce passes. Each card-based check rebuilds the card
     * from identifiedBrand and calculateExpiration instead of reusing a stored card, and these
     * calls leave out the trailing true that the focus-lost calls pass.
     */
    private fun loadReactiveFields() {
        disposable.addAll(
            binding.cardNumberTextField.textChanges().debounce(
                debounce,
                TimeUnit.MILLISECONDS
            ).subscribe {
                it.takeIf { it.isNotEmpty() }?.let {
                    cardFormValidationViewModel.validateCardNumber(
                        cardFormViewModel.createCard(
                            identifiedBrand,
                            calculateExpiration().first,
                            calculateExpiration().second
                        ), paymentMethod, luhnEnabled
                    )
                }
            },
            binding.expirationTextField.textChanges().debounce(debounce, TimeUnit.MILLISECONDS)
                .subscribe {
                    it.takeIf { it.isNotEmpty() }?.let {
                        cardFormValidationViewModel.validateCardExpirationDate(
                            cardFormViewModel.createCard(
                                identifiedBrand,
                                calculateExpiration().first,
                                calculateExpiration().second
                            ), false
                        )
                    }
                },
            binding.securityCodeTextField.findViewById<TextInputEditText>(R.id.securityCodeTextField)
                .textChanges()
                .debounce(debounce, TimeUnit.MILLISECONDS).subscribe {
                    it.takeIf { it.isNotEmpty() }?.let {
                        cardFormValidationViewModel.validateSecurityCode(
                            cardFormViewModel.createCard(
                                identifiedBrand,
                                calculateExpiration().first,
                                calculateExpiration().second
                            )
                        )
                    }
                },
            binding.holderNameTextField.textChanges().debounce(debounce, TimeUnit.MILLISECONDS)
                .subscribe {
                    it.takeIf { it.isNotEmpty() }?.let {
                        cardFormValidationViewModel.validateHolderName(
                            cardFormViewModel.createCard(
                                identifiedBrand,
                                calculateExpiration().first,
                                calculateExpiration().second
                            )
                        )
                    }
                },
            binding.documentTextField.textChanges().debounce(debounce, TimeUnit.MILLISECONDS)
                .subscribe {
                    it.takeIf { it.isNotEmpty() }?.let {
                        // The document check reads the view model's document value, not the
                        // emitted text.
                        cardFormValidationViewModel.validateDocument(cardFormViewModel.document.value, paymentMethod)
                    }
                }
        )
    }

    /**
     * The retry action repeats the cart update, and its outcome comes back to validationObserver
     * as another success or fail event.
     */
    private fun onErrorUpdatingCard() {
        CartServiceDialog.showDialog(
            fragmentManager,
            R.string.cartdialogservice_new_card,
            R.string.cartdialogservice_description
        ) {
            cardFormValidationViewModel.updateCartPaymentMethodInfo()
        }
    }

    /**
     * Validates each field again when it loses focus, independently of the debounce. Unlike the
     * text-change calls, these pass true as the last argument; the resulting events carry the
     * shouldTrack flag that gates the error counters.
     */
    private fun setupTrackingForField() {
        binding.let {
            binding.cardNumberTextField.onFocusLost {
                cardFormValidationViewModel.validateCardNumber(
                    cardFormViewModel.createCard(
                        identifiedBrand,
                        calculateExpiration().first,
                        calculateExpiration().second
                    ), paymentMethod, luhnEnabled, true
                )
            }
            binding.expirationTextField.onFocusLost {
                cardFormValidationViewModel.validateCardExpirationDate(
                    cardFormViewModel.createCard(
                        identifiedBrand,
                        calculateExpiration().first,
                        calculateExpiration().second
                    ), true
                )
            }
            binding.securityCodeTextField.onFocusLost {
                cardFormValidationViewModel.validateSecurityCode(
                    cardFormViewModel.createCard(
                        identifiedBrand,
                        calculateExpiration().first,
                        calculateExpiration().second
                    ), true
                )
            }
            binding.holderNameTextField.onFocusLost {
                cardFormValidationViewModel.validateHolderName(
                    cardFormViewModel.createCard(
                        identifiedBrand,
                        calculateExpiration().first,
                        calculateExpiration().second
                    ), true
                )
            }
            binding.documentTextField.onFocusLost {
                cardFormValidationViewModel.validateDocument(
                    cardFormViewModel.document.value,
                    paymentMethod, true
                )
            }
        }
    }

    /**
     * The view models are lateinit, so they must be set here before onViewCreated or any observer
     * reads them; with no selected shop, startViewModel is skipped.
     */
    override fun initViewModel() {
        cardFormViewModel = getViewModel(CardFormViewModel::class.java, false)
        supportedOptionsViewModel =
            getViewModel(SupportedOptionsViewModel::class.java, false)
        cardFormEventViewModel = getViewModel(CardFormEventViewModel::class.java, false)
        cardFormValidationViewModel =
            getViewModel(CardFormValidationViewModel::class.java, false)
        checkoutStateRepository.selectedShop?.let {
            cardFormViewModel.startViewModel(it)
        }
    }

    /**
     * With no activity or no UI component, imageLoader stays uninitialized, and the first read of
     * optionsAdapter throws.
     */
    override fun initializeInjector() {
        activity?.let {
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 is handled. An empty scanned number is tracked as "cancel" and
        // changes nothing else. Otherwise the number error is cleared and the number is posted to
        // the view model, which applies it later on the main thread.
        if (requestCode == 200) {
            val (cardNumber) = cardScanFlow.creditCard(data)
            val acceptedString = if (cardNumber.isNotEmpty()) {
                binding.cardNumberField.error = null
                cardFormViewModel.cardNumber.postValue(cardNumber)
                "accept"
            } else {
                "cancel"
            }
            cardFormViewModel.cardFormTracking.trackCardScanCloseEvent(acceptedString)
        }
    }

    /**
     * Proceed tracking on back navigation is skipped when isPlus is set, as it is in validate.
     */
    override fun onBackNavigation(type: String) {
        if (isPlus.not()) {
            cardFormViewModel.cardFormTracking.trackCardProceed(type, cardFormErrorCounter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops a second resume without an onStop in between from doubling the
        // subscriptions.
        disposable.clear()
        loadReactiveFields()
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave every flag false.
        isRejected = arguments?.getBoolean("rejected.card", false) ?: false
        isPlus = arguments?.getBoolean("is_payment_plus", false) ?: false
        luhnEnabled = arguments?.getBoolean(
            "enabled_luhn",
            false
        ) ?: false
        // Debit acceptance is updated only when a shop is selected.
        checkoutStateRepository.selectedShop?.let {
            cardFormViewModel.updateIsDebitAccepted(it)
        }
        cardFormViewModel.updatePlusLayout(isPlus)
        binding.let { binding ->
            binding.viewModel = cardFormViewModel
            binding.eventViewModel = cardFormEventViewModel
            binding.fontsUtil = fontsUtil
            binding.paymentOptionRecyclerView.layoutManager =
                GridLayoutManager(
                    binding.paymentOptionRecyclerView.context,
                    binding.paymentOptionRecyclerView.resources.getInteger(
                        R.integer.payment_options_columns
                    )
                )
            binding.paymentOptionRecyclerView.adapter = optionsAdapter
            binding.expirationTextField.dateFormat()
            // Brand detection runs on every card number change, apart from the debounced
            // validation of the same field.
            ViewUtils.setCardTextChangeListener(binding.cardNumberTextField) {
                supportedOptionsViewModel.identifySupportedCardBrand(it)
            }
            binding.securityCodeTextField.drawableEndClick { cardFormEventViewModel.securityClicked() }
            // Setting the lifecycle owner lets the layout's data bindings follow LiveData changes.
            binding.lifecycleOwner = this
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        loadEvents()
    }

    /**
     * The result code depends on a type flag of the selected payment method: 120 when that flag is
     * true, RESULT_OK otherwise. Only the first case also puts the payment method in the intent,
     * and the activity finishes in both cases.
     */
    internal fun setCardFormResult() {
        val intent = Intent()
        intent.putExtra("card_form_result", paymentState.value.selectedCreditCard)
        if (paymentState.value.selectedPaymentMethod?.isMercadoPagoType.isBooleanAndTrue()) {
            intent.putExtra(
                "payment_method_online_selected",
                paymentState.value.selectedPaymentMethod
            )
            activity?.setResult(120, intent)
        } else {
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    /**
     * Starts the cart update and keeps the progress dialog up until validationObserver gets
     * UpdatePaymentMethodSuccess or UpdatePaymentMethodFail. The proceed label is "revised" when
     * the error count exceeds Int.default() and "succeeded" otherwise, and it is tracked unless
     * isPlus is set.
     */
    internal fun validate() {
        showProgressDialog()
        cardFormValidationViewModel.updateCartPaymentMethodInfo()
        val eventCount = if (cardFormErrorCounter.getErrorCount() > Int.default()) {
            "revised"
        } else {
            "succeeded"
        }
        if (isPlus.not()) {
            cardFormViewModel.cardFormTracking.trackCardProceed(eventCount, cardFormErrorCounter)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_card_form
}
