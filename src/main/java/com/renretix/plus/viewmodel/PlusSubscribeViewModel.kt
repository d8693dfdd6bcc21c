/*
 * Drives a plan subscription screen: it loads the plan's billing form either from the session or
 * through PlusServiceHelper, then the plan's payment methods from PlusRepository, then the user's
 * saved cards through PaymentMethodsCCDataHelper, and exposes fields, cards and the chosen card as
 * LiveData. On subscribe it validates the form, asks for a CVV when the card needs one, and posts
 * a SubscriptionRequest either directly (Uruguay) or from a MercadoPago or Decidir token callback,
 * or starts the Ingenico flow instead. Screen changes go out as NavigationEvent codes on
 * navigation. start must run first, because it snapshots the shared checkout payment state that
 * restorePaymentDataToCheckout later writes back.
 */
package com.renretix.plus.viewmodel

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.mercadopago.android.px.model.Token
import com.mercadopago.android.px.model.exceptions.ApiException
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.customtypeface.setTypeface
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.managers.OnlinePaymentTokenManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.plus.BillingInfo
import com.renretix.models.models.plus.CardInfo
import com.renretix.models.models.plus.PlusPlan
import com.renretix.models.models.plus.Status
import com.renretix.models.models.plus.Subscription
import com.renretix.models.models.plus.SubscriptionRequest
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.PlusSubscriptionResult
import com.renretix.paymentmethods.presenter.PaymentMethodsCCDataHelper
import com.renretix.plus.PlusGtmHandler
import com.renretix.plus.PlusServiceHelper
import com.renretix.plus.PlusState
import com.renretix.plus.toCurrency
import com.renretix.plus.view.CreditCardActionsListener
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.repository.ResourceProvider
import com.renretix.servicecore.internal.core.errors.SupportedErrors
import com.renretix.servicecore.livedata.CombinedLiveData
import com.renretix.servicecore.repositories.PlusRepository
import com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks.DecidirTokenCallback
import com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks.MercadoPagoTokenCallback
import com.renretix.utils.CreditCardValidationUtils
import com.renretix.baseui.arch.SingleLiveData
import javax.inject.Inject
import org.koin.core.inject

/**
 * Deprecated since the subscriptions are disabled
 */
@Deprecated(message = "Plus Subscription disabled")
class PlusSubscribeViewModel : BaseViewModel(), CreditCardActionsListener, MercadoPagoTokenCallback, DecidirTokenCallback {

    /**
     * Raw billing form fields. It starts empty so that filteredBillingInfo and validateFields
     * always see a list, and it is replaced once a plan config is known. Its fields are mutated in
     * place, so each change is followed by reassigning the value to notify observers.
     */
    private val billingInfo = MutableLiveData<List<BillingInfo>>().apply { value = emptyList() }

    /**
     * Only setCardList writes this set, so it is always filtered to credit cards and free of
     * duplicates.
     */
    private val _cardList = MutableLiveData<Set<CreditCard>>().apply { value = emptySet() }
    val cardList: LiveData<Set<CreditCard>>
        get() = _cardList

    /**
     * A null value means no card is chosen, and onSubscribeClick then shows the no-card dialog.
     */
    internal val _selectedCreditCard = MutableLiveData<CreditCard>()
    val selectedCreditCard: LiveData<CreditCard>
        get() = _selectedCreditCard

    private val _isReBrandPlus = MutableLiveData<Boolean>()
    private var paymentMethods: List<PaymentMethod> = emptyList()
    private var selectedCity: City = City()
    private var selectedArea: Area = Area()
    /**
     * Holds the code of the last error dialog shown, so that handleAcceptUIError can choose which
     * analytics event to log. It stays null until the first error.
     */
    private var error: Int? = null
    /**
     * Fires only from onGetCreditCardsSuccess, when a fetch asked to check for a debit card and
     * the newest card is not a credit card.
     */
    var onlyCreditCardTooltip = SingleLiveData<Void>()
    private var urlTermsAndConditions = String.empty()
    /**
     * Both lateinit fields are assigned by onSelectArea and onSelectCity before navigating.
     * setSelectedArea and setSelectedCity read them, so calling either setter first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var areaBillingInfo: BillingInfo
    private lateinit var cityBillingInfo: BillingInfo

    /**
     * Koin resolves each of these delegates lazily, on first access.
     */
    private val plusServiceHelper: PlusServiceHelper by inject()

    internal val paymentState: PaymentState by inject()

    private val checkoutStateRepository: CheckoutStateRepository by inject()

    private val currentState: CurrentState by inject()

    private val fontsUtil: FontsUtil by inject()

    internal val creditCardsHelper: PaymentMethodsCCDataHelper by inject()

    private val onlinePaymentTokenManager: OnlinePaymentTokenManager by inject()

    /**
     * The two lateinit fields below are filled by field injection. They must be set before start
     * or any handler that logs events, or the first access throws.
     */
    @Inject
    lateinit var plusGtmHandler: PlusGtmHandler

    @Inject
    lateinit var fwfExecutor: FwfExecutor

    /**
     * Stays null until the feature flag callback in start answers, so filteredBillingInfo yields
     * null until then.
     */
    internal val fwfShowOnlyRequiredFields = MutableLiveData<Boolean>()

    /**
     * Recomputes whenever either source changes. For example, fields [phone required, address
     * optional] with the flag true give [phone]; with the flag false they give both fields.
     */
    internal val filteredBillingInfo = CombinedLiveData(billingInfo, fwfShowOnlyRequiredFields,
        { billingInfo: List<BillingInfo>?, onlyRequired: Boolean? ->
            when (onlyRequired) {
                false -> billingInfo
                true -> billingInfo?.filter { it.required }
                else -> null
            }
        })

    /**
     * The value "checkout" makes error-accept and success restore the snapshotted checkout payment
     * state.
     */
    internal var origin = String.empty()

    private val plusRepository: PlusRepository by inject()

    /**
     * Set by fetchCreditCards and read later in onGetCreditCardsSuccess, when the fetch answers.
     */
    internal var checkDebitAdded: Boolean = false

    val monthlyFeeTextInfo = MutableLiveData<CharSequence>()

    /**
     * Snapshots taken by savePaymentDataFromCheckout. This screen overwrites paymentState and the
     * selected shop, and these values let restorePaymentDataToCheckout put them back.
     */
    private var tempSelectedCard: CreditCard? = null
    private var tempAddedCard: CreditCard? = null
    private var tempPaymentMethod: PaymentMethod? = null
    private var tempSelectedShop: Shop? = null
    private var tempSessionCreditCard: CreditCard? = null

    fun isReBrandPlus(): LiveData<Boolean> = _isReBrandPlus

    /**
     * Logs a modal-closed event only for payment and internal errors; after a no-card or
     * connection error nothing is logged. When the screen was opened from checkout, it also
     * restores checkout data and leaves with the result false.
     */
    fun handleAcceptUIError() {
        when (error) {
            ERROR_PAYMENT -> plusGtmHandler.modalClosed("processing_card_error", "accept", "button")
            ERROR_INTERNAL -> plusGtmHandler.modalClosed("generic_error", "accept", "button")
        }
        if (origin == "checkout") {
            restorePaymentDataToCheckout()
            navigation.value = NavigationEvent(NAVIGATION_SUBSCRIBE, false)
        }
    }

    /**
     * Moves on to associating a card only when one is selected; otherwise the tap is ignored.
     */
    fun onAcceptButton() {
        if (selectedCreditCard.value != null) {
            navigation.value = NavigationEvent(NAVIGATION_ASSOCIATE_CARD)
        }
    }

    /**
     * Uruguay opens the provider chooser. Elsewhere the first loaded payment method becomes the
     * selected one, so while paymentMethods is empty (not loaded yet, or the load failed) the tap
     * does nothing.
     */
    fun onAddCardClick() {
        if (paymentMethodIsFromUruguay()) {
            navigation.value = NavigationEvent(NAVIGATION_PROVIDER_CHOOSER)
        } else {
            if (paymentMethods.isNotEmpty()) {
                paymentState.selectedPaymentMethod = paymentMethods.first()
                paymentState.selectedPaymentMethod?.let {
                    navigation.value = NavigationEvent(NAVIGATION_ADD_CARD, it)
                }
            }
        }
    }

    fun onAddedCreditCard() {
        paymentState.creditCardAdded?.let { creditCardAdded ->
            _selectedCreditCard.value = creditCardAdded
            // If the list is still null, it starts as just this card. setCardList then prepends
            // the same card again, and its dedupe leaves a single entry.
            val currentCardList = cardList.value?.toMutableList() ?: mutableListOf(creditCardAdded)
            setCardList(currentCardList)
        }
    }

    fun onBackClick() {
        // Navigates back
        navigation.value = NavigationEvent(0)
    }

    override fun onCardClicked(creditCard: CreditCard, view: View) {
        _selectedCreditCard.value = creditCard
        // Setting the selection before rebuilding the list lets setCardList mark the tapped card
        // as selected.
        val currentCardList = cardList.value?.toMutableList() ?: mutableListOf(creditCard)
        setCardList(currentCardList)
    }

    fun onChangeCardClick() {
        navigation.value = NavigationEvent(NAVIGATION_CHANGE_CARD)
    }

    override fun onDecidirTokenError() {
        hideLoader()
        showPaymentError()
    }

    /**
     * The token becomes cardToken in the request. A null token posts nothing.
     */
    override fun onDecidirTokenSuccess(token: String?) {
        token?.let {
            val request = buildRequest(it)
            plusServiceHelper.subscriptionListener = postSubscriptionListener
            plusServiceHelper.postSubscription(request)
        }
    }

    /**
     * This only hides the loader; it shows no dialog here.
     */
    override fun onError(error: ErrorDialogConfiguration?, retriableCommand: Retriable?) {
        hideLoader()
    }

    override fun onMercadoPagoTokenFail(apiException: ApiException?) {
        hideLoader()
        when {
            // A non-null error other than the literal text "null" counts as a card processing
            // failure; any other failure is treated as a connection problem.
            apiException?.error != null && apiException.error != NULL -> showPaymentError()
            else -> showConnectionError()
        }
    }

    override fun onMercadoPagoTokenSuccess(token: Token?, paymentMethod: PaymentMethod?) {
        token?.let {
            val request = buildRequest(it.id)
            plusServiceHelper.subscriptionListener = postSubscriptionListener
            plusServiceHelper.postSubscription(request)
        }
    }

    /**
     * Stores the entered CVV on the selected card and clears its requires-CVV flag, so that the
     * retried onSubscribeClick passes the CVV check. Without a selected card, the retry ends in
     * the no-card dialog.
     */
    fun onRequireCVVResult(cvv: String) {
        _selectedCreditCard.value?.let {
            it.securityCode = cvv
            it.setRequiresSecurityCode(false)
            _selectedCreditCard.value = it
        }
        onSubscribeClick()
    }

    fun onSelectArea(billingInfo: BillingInfo) {
        areaBillingInfo = billingInfo
        // Passes the country, city and current area so the picker can list the areas of the chosen
        // city; the pick comes back through setSelectedArea.
        navigation.value = NavigationEvent(NAVIGATION_SELECT_AREA, Triple(session.selectedCountry, selectedCity, selectedArea))
    }

    fun onSelectCity(billingInfo: BillingInfo) {
        cityBillingInfo = billingInfo
        navigation.value = NavigationEvent(NAVIGATION_SELECT_CITY, Pair(session.selectedCountry, selectedCity))
    }

    /**
     * Validates the form first; on failure it returns silently, leaving the fields flagged. Next
     * it requires a selected card and takes the payment method from the selected shop, which
     * getPaymentMethods filled with this plan's methods. A card whose CVV is missing or invalid
     * goes to the CVV screen, and onRequireCVVResult re-enters this method. Otherwise the loader
     * is shown and the method type picks the path. When no payment method is found, nothing
     * happens after showLoader.
     */
    fun onSubscribeClick() {
        plusGtmHandler.subscriptionSubmissionClicked("ACTIVE", origin)
        if (validateFields()) {
            _selectedCreditCard.value?.let { creditCard ->
                paymentState.selectedCreditCard = creditCard
                // Takes the first method of the shop that getPaymentMethods built, or null when
                // that shop has none.
                paymentState.selectedPaymentMethod = checkoutStateRepository.selectedShop?.paymentMethods?.firstOrNull()
                val securityCode = creditCard.securityCode
                val cardRequiresSecurityCode = creditCard.requiresSecurityCode()
                if (cardRequiresSecurityCode) {
                    // The card's type is passed along, so the check depends on the card type as
                    // well as on the code itself.
                    if (!CreditCardValidationUtils.cardSecurityCodeIsValid(securityCode, creditCard.cardType)) {
                        paymentMethodCallback.cardRequiresCVV()
                        return
                    } else {
                        creditCard.securityCode = securityCode
                        // Reassigning the same card makes observers of selectedCreditCard see the
                        // updated security code.
                        _selectedCreditCard.value = creditCard
                    }
                }
                showLoader()
                paymentState.selectedPaymentMethod?.let { paymentMethod ->
                    when {
                        paymentMethod.isIngenicoType() -> onlinePaymentTokenManager.executeIngenicoFlow()

                        paymentMethod.isFromUruguay() -> {
                            // The Uruguay path needs no card token, so it posts at once with an
                            // empty token.
                            val request = buildRequest(String.empty())
                            plusServiceHelper.subscriptionListener = postSubscriptionListener
                            plusServiceHelper.postSubscription(request)
                        }

                        paymentMethod.isWebPay() || paymentMethod.isSpreedlyType() -> {
                        }

                        else -> throw IllegalArgumentException("Ensure that the payment method exist")
                    }
                }
            } ?: run {
                // Runs only when validation passed but no card is selected.
                showNoCardError()
            }
        }
    }

    fun onTermsAndConditions() {
        navigation.value = NavigationEvent(NAVIGATION_TERMS_AND_CONDITIONS, urlTermsAndConditions)
    }

    override fun onDecidirTokenSuccessWithoutId() {
    }

    override fun onPreRetry() {
    }

    override fun processUnavailableError() {
        hideLoader()
        showConnectionError()
    }

    /**
     * selectedShop is restored only when a shop was snapshotted; otherwise the shop built by
     * getPaymentMethods stays in checkoutStateRepository.
     */
    fun restorePaymentDataToCheckout() {
        paymentState.selectedCreditCard = tempSelectedCard
        paymentState.creditCardAdded = tempAddedCard
        paymentState.selectedPaymentMethod = tempPaymentMethod
        tempSelectedShop?.let { shop ->
            checkoutStateRepository.selectedShop = shop
        }
    }

    fun setSelectedArea(area: Area) {
        selectedArea = area
        // A null area name is stored as an empty string, both here and on the matching list entry.
        areaBillingInfo.value = area.name ?: ""
        billingInfo.value?.apply { find { it == areaBillingInfo }?.value = area.name ?: "" }
        // The entries were changed in place, so reassigning the same list is what notifies
        // observers.
        billingInfo.value = billingInfo.value
    }

    /**
     * Choosing a city clears its field error and empties the area field, since an earlier area
     * belonged to the previous city. The final validateFields pass recomputes every error and
     * reassigns the list, so observers also see the cleared area.
     */
    fun setSelectedCity(city: City) {
        selectedCity = city
        cityBillingInfo.value = city.name
        cityBillingInfo.hasError = false
        billingInfo.value?.apply { find { it == cityBillingInfo }?.value = city.name }
        billingInfo.value = billingInfo.value
        billingInfo.value?.apply { find { it.key == KEY_AREA }?.value = String.empty() }
        validateFields()
    }

    /**
     * Sets up the screen for one visit. It snapshots checkout data first, before getPaymentMethods
     * replaces the selected shop. The form then comes from the cached session config when that
     * config has billing fields, or else from a plan request whose listener continues the same
     * chain. The feature flag callback may answer at any point in between.
     */
    fun start(origin: String) {
        this.origin = origin
        showLoader()
        _isReBrandPlus.value = currentState.isFwfReBrandPlus()
        savePaymentDataFromCheckout()
        fwfExecutor.getFeature(Features.SUBSCRIPTION_FORM_PLUS.value, false, true) { feature: FwfResult ->
            fwfShowOnlyRequiredFields.value = feature.isEnabled
        }
        selectedCity = session.selectedCity ?: City()
        selectedArea = session.selectedArea ?: Area()
        when {
            session.plusPlanConfig?.billingInfo.isNullOrEmpty().not() -> {
                billingInfo.value = session.plusPlanConfig.billingInfo
                monthlyFeeTextInfo.value = getFormattedMonthlyFeeText()
                urlTermsAndConditions = session.plusPlanConfig.termsConditionsUrl
                // Falls back to plan id 0 when the session holds no plans.
                getPaymentMethods(session.plusPlans.firstOrNull()?.id ?: 0)
            }
            else -> {
                plusServiceHelper.plansListener = getPlansListener
                plusServiceHelper.getPlusPlans(session.returnCountryId())
            }
        }
        plusGtmHandler.subscriptionFlowStarted(SCREEN_TYPE, paymentState.selectedPaymentMethod, origin)
    }

    /**
     * Builds the subscription body. Identity fields come from the session, phone and address from
     * the form fields keyed "phone_number" and "address", and card data from the selected card;
     * anything missing becomes an empty string. The billing fields are also serialized as a
     * key-to-value JSON map. Example: fields phone="123" and area set to the select-one
     * placeholder produce {"phone_number":"123","area":""}.
     */
    private fun buildRequest(cardToken: String): SubscriptionRequest {
        val email = session.userEmail
        val name = session.userName
        val lastName = session.userLastName
        val telephone = billingInfo.value?.find { it.key == KEY_PHONE }?.value ?: String.empty()
        val address = billingInfo.value?.find { it.key == KEY_ADDRESS }?.value ?: String.empty()
        val cardType = selectedCreditCard.value?.cardType ?: String.empty()
        val cardId = selectedCreditCard.value?.providerCardId ?: String.empty()
        val bin = selectedCreditCard.value?.bin ?: String.empty()
        val suffix = selectedCreditCard.value?.suffix ?: String.empty()
        val state = selectedCity.name
        val city = selectedCity.state ?: selectedCity.name ?: String.empty()
        val payment = paymentState.selectedPaymentMethod?.paymentProvider ?: String.empty()

        val cardInfo = CardInfo(
            cardToken = cardToken,
            email = email,
            firstName = name,
            lastName = lastName,
            telephone = telephone,
            address = address,
            cardType = cardType,
            cardId = cardId,
            cardBin = bin,
            cardNumber = suffix,
            state = state,
            city = city,
            paymentProvider = payment
        )
        // onEach changes the live field objects, so the placeholder is also cleared in billingInfo
        // itself, not only in the request.
        val billingInfoWithPlaceholder = billingInfo.value?.onEach {
            it.value = if (it.value == ResourceProvider.getString(R.string.plus_select_one_option)) {
                String.empty()
            } else {
                it.value
            }
        }
        val requestMap = billingInfoWithPlaceholder?.map { it.key to it.value }?.toMap()
        // serializeNulls keeps null field values in the JSON as explicit nulls instead of dropping
        // their keys.
        val gson = GsonBuilder().serializeNulls().create()
        // Indexing plusPlans[0] requires at least one plan in the session.
        return SubscriptionRequest(gson.toJson(requestMap), cardInfo, false, session.plusPlans[0].id)
    }

    /**
     * Plan request listener. On error, the form empties; on success, only the first plan is used,
     * and its config drives the form, the fee text, the terms link and the payment method load. An
     * empty result changes nothing.
     */
    private val getPlansListener = object : PlusServiceHelper.PlansListener {

        override fun error(throwable: Throwable) {
            billingInfo.value = emptyList()
        }

        override fun executing(isExecuting: Boolean) {
            if (isExecuting) showLoader() else hideLoader()
        }

        override fun success(result: List<PlusPlan>) {
            if (result.isNotEmpty()) {
                billingInfo.value = result[0].currentConfig.billingInfo
                monthlyFeeTextInfo.value = getFormattedMonthlyFeeText()
                urlTermsAndConditions = result[0].currentConfig.termsConditionsUrl
                getPaymentMethods(result[0].id)
            }
        }
    }

    /**
     * Keeps cards whose operation type is "CREDIT" or unset; for example, a "DEBIT" card is
     * dropped.
     */
    private fun filterCards(card: CreditCard) = card.cardOperationType == "CREDIT" || card.cardOperationType == null

    /**
     * The fee amount is the promotional one when the plan has it, else the regular monthly fee.
     * The whole indication text is set bold, and the cancel-anytime message is appended without
     * that styling.
     */
    private fun getFormattedMonthlyFeeText(): CharSequence {
        val monthlyFee = if (session.plusPlanConfig.hasPromotionalMonthlyFee) {
            session.plusPlanConfig.promotionalMonthlyFee.toCurrency()
        } else {
            session.plusMonthlyFee.toCurrency()
        }
        val text = ResourceProvider.getString(R.string.plus_monthly_fee_indication, session.currencySymbol, monthlyFee)
        val spannableString = SpannableString(text)
        spannableString.setTypeface(fontsUtil.bold)
        return TextUtils.concat(spannableString, ResourceProvider.getString(R.string.plus_cancel_anytime_message))
    }

    /**
     * Loads the plan's payment methods and strips the "payments/" prefix from each image URL, so
     * "payments/visa.png" becomes "visa.png"; a URL without that prefix is left as it is. It then
     * installs a new Shop holding a copy of these methods, which is where onSubscribeClick reads
     * the method from, and fetches cards without the debit check.
     */
    private fun getPaymentMethods(planId: Int) {
        showLoader()
        plusRepository.getPaymentMethods(
            planId,
            { paymentMethods ->
                for (paymentMethod in paymentMethods) {
                    paymentMethod.imageURL = paymentMethod.imageURL.removePrefix(PAYMENTS_URL)
                }
                this.paymentMethods = paymentMethods
                checkoutStateRepository.selectedShop = Shop().apply { this.paymentMethods = ArrayList(this@PlusSubscribeViewModel.paymentMethods) }
                fetchCreditCards(false)
            },
            { _, _, _ ->
                hideLoader()
                showConnectionError()
            }
        )
    }

    /**
     * Card helper callbacks. Only the card fetch results, cardRequiresCVV and showErrorMessage act
     * here.
     */
    private val paymentMethodCallback = object : PaymentMethodsCCDataHelper.PaymentMethodsCCDataHelperCallback {
        override fun onDeleteCreditCardSuccess(wasSelectedCreditCard: Boolean) {}

        override fun onDeleteCreditCardFail() {}

        // Selects the newest credit card and lists the credit cards newest first. The tooltip
        // check uses the unfiltered list. Example: cards [credit from Monday, debit from Tuesday]
        // select the Monday card, and with checkDebitAdded true the tooltip fires because the
        // newest card overall is the debit one.
        override fun onGetCreditCardsSuccess() {
            _selectedCreditCard.value =
                creditCardsHelper.creditCards.filter { filterCards(it) }.maxByOrNull { it.dateCreated }
            setCardList(creditCardsHelper.creditCards.filter { filterCards(it) }.sortedByDescending { it.dateCreated }.toMutableList())
            hideLoader()
            if (checkDebitAdded && creditCardsHelper.creditCards.isNotEmpty() && creditCardsHelper.creditCards.maxByOrNull { it.dateCreated }?.cardOperationType != "CREDIT") {
                onlyCreditCardTooltip.call()
            }
        }

        override fun onPmDiscountsResponse() {}

        // On failure the selection and the list are cleared, so a later subscribe attempt shows
        // the no-card dialog.
        override fun onGetCreditCardsFail() {
            _selectedCreditCard.value = null
            setCardList(ArrayList())
            this@PlusSubscribeViewModel.hideLoader()
        }

        override fun navigateToOnlinePayment() {}

        // Stores the selected card in paymentState for the CVV screen before navigating. Without a
        // selected card, nothing happens.
        override fun cardRequiresCVV() {
            _selectedCreditCard.value?.let {
                paymentState.selectedCreditCard = it
                hideLoader()
                navigation.value = NavigationEvent(NAVIGATION_FIELD_REQUIRED)
            }
        }

        override fun showErrorMessage() {
            this@PlusSubscribeViewModel.hideLoader()
        }

        override fun creditCardSelectedSuccessfully() {
        }

        override fun onShopHasNoOnlinePayments() {
        }
    }

    /**
     * Compares the session's country code with "uy".
     */
    private fun paymentMethodIsFromUruguay() = session.returnCountryCode() == URUGUAY_COUNTRY_CODE

    private fun savePaymentDataFromCheckout() {
        tempSelectedCard = paymentState.selectedCreditCard
        tempAddedCard = paymentState.creditCardAdded
        tempPaymentMethod = paymentState.selectedPaymentMethod
        tempSelectedShop = checkoutStateRepository.selectedShop
    }

    /**
     * Stores the flag for onGetCreditCardsSuccess, which runs when this fetch answers.
     */
    fun fetchCreditCards(checkDebitAdded: Boolean) {
        this.checkDebitAdded = checkDebitAdded
        creditCardsHelper.fetchCreditCards(paymentMethodCallback, false)
    }

    /**
     * Mutates the given list. It prepends the card just added, keeps credit cards only, and marks
     * as selected each card whose id, bin and suffix all match the selected card. Dedupe by (id,
     * cardNumber) keeps the first occurrence, so the prepended card wins, and toSet keeps this
     * order.
     */
    internal fun setCardList(cardList: MutableList<CreditCard>) {
        paymentState.creditCardAdded?.let { creditCardAdded ->
            cardList.add(0, creditCardAdded)
        }
        cardList.retainAll { filterCards(it) }

        for (cardWrapper in cardList) {
            cardWrapper.isSelected = cardWrapper.id == selectedCreditCard.value?.id &&
                cardWrapper.bin == selectedCreditCard.value?.bin &&
                cardWrapper.suffix == selectedCreditCard.value?.suffix
        }
        _cardList.value = cardList.distinctBy { it.id to it.cardNumber }.toSet()
    }

    /**
     * Unlike the other error helpers, this one leaves the loader alone; each of its callers hides
     * the loader first.
     */
    private fun showConnectionError() {
        error = ERROR_CONNECTION
        navigation.value = NavigationEvent(SHOW_CONNECTION_ERROR)
    }

    private fun showInternalError() {
        hideLoader()
        error = ERROR_INTERNAL
        plusGtmHandler.subscriptionFailed(SCREEN_TYPE, "ACTIVE", "generic_error", origin)
        plusGtmHandler.modalLoaded("generic_error")
        // The dialog payload is a title and message pair.
        navigation.value = NavigationEvent(SHOW_ERROR_DIALOG,
            Pair(ResourceProvider.getString(R.string.plus_error_internal_title),
                ResourceProvider.getString(R.string.plus_error_internal_message)))
    }

    private fun showNoCardError() {
        hideLoader()
        error = ERROR_NO_CARD
        plusGtmHandler.modalLoaded("generic_error")
        navigation.value = NavigationEvent(SHOW_ERROR_DIALOG,
            Pair(ResourceProvider.getString(R.string.plus_add_card),
                ResourceProvider.getString(R.string.plus_error_no_card_message)))
    }

    private fun showPaymentError() {
        hideLoader()
        error = ERROR_PAYMENT
        plusGtmHandler.subscriptionFailed(SCREEN_TYPE, "ACTIVE", "processing_card_error", origin)
        plusGtmHandler.modalLoaded("processing_card_error")
        navigation.value = NavigationEvent(SHOW_ERROR_DIALOG,
            Pair(ResourceProvider.getString(R.string.plus_error_payment_title),
                ResourceProvider.getString(R.string.plus_error_payment_message)))
    }

    /**
     * Replaces the session's subscriptions with one active subscription, built from the result's
     * planId, startDate and chargeDate plus the session plan data; the plan name falls back to
     * "Plus". It then restores checkout data and leaves with the result true.
     */
    private fun subscriptionSuccess(subscriptionResult: PlusSubscriptionResult) {
        subscriptionResult.run {
            val plan = session.plusPlans.firstOrNull()?.name ?: "Plus"
            val monthlyFee = session.plusMonthlyFee
            val currency = session.plusPlanConfig.currency
            val status = Status.ACTIVE
            val benefits = session.plusPlanConfig.benefits
            session.plusSubscriptions = mutableListOf(Subscription(planId, startDate, plan, monthlyFee, currency, status, chargeDate, benefits))
        }
        PlusState.setNewSubscribedPlusUser(origin == "checkout")
        restorePaymentDataToCheckout()
        plusGtmHandler.subscriptionCompleted("subscription_info", origin)
        navigation.value = NavigationEvent(NAVIGATION_SUBSCRIBE, true)
    }

    /**
     * Sets each field's error flag and message, then reassigns the list so that observers redraw.
     * A required field that is empty or still shows the select-one placeholder fails first.
     * Otherwise a non-empty value other than "null" is matched in full against the field's regex,
     * unless its type is "list". Example: the pattern \d{8} rejects "1234". Either failure makes
     * the method return false.
     */
    private fun validateFields(): Boolean {
        var hasRequiredFieldEmpty = false
        billingInfo.value?.apply {
            for (field in this) {
                val value = field.value.orEmpty()
                val validation = field.validation.orEmpty()
                val invalidOption = ResourceProvider.getString(R.string.plus_select_one_option)

                field.hasError = with(field) {
                    when {
                        required && value.isEmpty() || required && value == invalidOption -> {
                            errorMessage = ResourceProvider.getString(R.string.plus_required_field)
                            hasRequiredFieldEmpty = true
                            true
                        }
                        validation.isNotEmpty() && value.isNotEmpty() && value != NULL && type != "list" -> {
                            validation.toRegex().let {
                                if (!it.matches(value)) {
                                    // The field's displayName must be non-null whenever its regex
                                    // check fails.
                                    errorMessage = ResourceProvider.getString(R.string.plus_invalid_input_error, displayName!!.toLowerCase())
                                    hasRequiredFieldEmpty = true
                                    true
                                } else {
                                    errorMessage = ""
                                    false
                                }
                            }
                        }
                        else -> {
                            errorMessage = ""
                            false
                        }
                    }
                }
            }
            billingInfo.value = this
        }
        return !hasRequiredFieldEmpty
    }

    /**
     * A PLUS_PAYMENT error category shows the card processing dialog; any other category shows the
     * generic error. The loader is hidden once the request stops executing.
     */
    private val postSubscriptionListener = object : PlusServiceHelper.SubscriptionListener {
        override fun error(throwable: Throwable, connectionError: ConnectionError) {
            if (connectionError.errorCategory == SupportedErrors.PLUS_PAYMENT.errorName) {
                showPaymentError()
            } else {
                showInternalError()
            }
        }

        override fun executing(isExecuting: Boolean) {
            if (!isExecuting) {
                hideLoader()
            }
        }

        override fun success(result: PlusSubscriptionResult) {
            subscriptionSuccess(result)
        }
    }

    /**
     * Navigation and dialog codes share one integer space with distinct values, and onBackClick
     * uses 0 outside this set. The ERROR_ codes are only stored in the error field.
     */
    companion object {
        private const val NULL = "null"
        private const val KEY_PHONE = "phone_number"
        private const val KEY_AREA = "area"
        private const val KEY_ADDRESS = "address"

        const val SHOW_ERROR_DIALOG = 7
        const val SHOW_CONNECTION_ERROR = 8

        private const val ERROR_NO_CARD = 111
        private const val ERROR_CONNECTION = 112
        private const val ERROR_INTERNAL = 113
        private const val ERROR_PAYMENT = 114

        const val NAVIGATION_ADD_CARD = 1
        const val NAVIGATION_SUBSCRIBE = 2
        const val NAVIGATION_SELECT_CITY = 3
        const val NAVIGATION_SELECT_AREA = 4
        const val NAVIGATION_CHANGE_CARD = 5
        const val NAVIGATION_FIELD_REQUIRED = 6
        const val NAVIGATION_ASSOCIATE_CARD = 9
        const val NAVIGATION_PROVIDER_CHOOSER = 10
        const val NAVIGATION_TERMS_AND_CONDITIONS = 11

        private const val URUGUAY_COUNTRY_CODE = "uy"
        private const val PAYMENTS_URL = "payments/"
        private const val SCREEN_TYPE = "plusPaymentMethod"

    }

}
