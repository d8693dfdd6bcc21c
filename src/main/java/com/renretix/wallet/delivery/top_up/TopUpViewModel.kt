/*
 * Runs a wallet top-up screen's requests and publishes each result and its loading state as
 * LiveData. Each fetch method first posts Loading, then calls its domain action in viewModelScope,
 * and either posts Loaded plus the result or lets a CoroutineExceptionHandler post Error. Checkout
 * details, a single payment method and the top-up payment methods all share one request state.
 * Card configuration has its own state, and so does the top-up confirmation. Confirmation is a
 * two-stage flow: a token is first fetched through the Koin-resolved OnlinePaymentTokenRepository
 * callback, and only on its success is the confirmation body posted in a coroutine.
 */
package com.renretix.wallet.delivery.top_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.models.models.payment.WebpayData
import com.renretix.models.payments.repositories.OnlinePaymentTokenCallback
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository
import com.renretix.wallet.domain.actions.GetCardConfig
import com.renretix.wallet.domain.actions.GetCheckoutDetails
import com.renretix.wallet.domain.actions.GetPaymentMethod
import com.renretix.wallet.domain.actions.GetTopUpPaymentMethods
import com.renretix.wallet.domain.actions.PostTopUpConfirmation
import com.renretix.wallet.domain.entities.CardConfiguration
import com.renretix.wallet.domain.entities.CardInfo
import com.renretix.wallet.domain.entities.CheckoutDetail
import com.renretix.wallet.domain.entities.CheckoutDetailBody
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.wallet.domain.entities.PaymentMethodsResult
import com.renretix.wallet.domain.entities.TopUpConfirmationBody
import com.renretix.wallet.domain.entities.TopUpConfirmationData
import com.renretix.wallet.infrastructure.services.RequestState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

/**
 * The domain actions arrive through the constructor, while the token repository is pulled from
 * Koin itself, which is why the class also implements KoinComponent.
 */
internal class TopUpViewModel(
    private val getTopUpPaymentMethods: GetTopUpPaymentMethods,
    private val getCheckoutDetails: GetCheckoutDetails,
    private val getCardConfig: GetCardConfig,
    private val getPaymentMethod: GetPaymentMethod,
    private val postTopUpConfirmation: PostTopUpConfirmation,
) : ViewModel(), KoinComponent {

    /**
     * Written by fetchCheckoutDetails, fetchPaymentMethod and fetchTopUpPaymentMethods, so when
     * calls overlap it holds whichever state was posted last.
     */
    private val _requestState = MutableLiveData<RequestState>()
    val requestState: LiveData<RequestState>
        get() = _requestState

    /**
     * Kept apart from _requestState so a card lookup's Loading or Error never changes the state
     * the main screen observes.
     */
    private val _cardConfigRequestState = MutableLiveData<RequestState>()
    val cardConfigRequestState: LiveData<RequestState>
        get() = _cardConfigRequestState

    private val _paymentMethodsResult = MutableLiveData<PaymentMethodsResult>()
    val paymentMethodsResult: LiveData<PaymentMethodsResult>
        get() = _paymentMethodsResult

    private val _checkoutDetails = MutableLiveData<CheckoutDetail>()
    val checkoutDetails: LiveData<CheckoutDetail>
        get() = _checkoutDetails

    private val _cardConfig = MutableLiveData<CardConfiguration>()
    val cardConfig: LiveData<CardConfiguration>
        get() = _cardConfig

    private val _confirmTopUp = MutableLiveData<RequestState>()
    val confirmTopUp: LiveData<RequestState>
        get() = _confirmTopUp

    /**
     * Holds the single PaymentMethod loaded by fetchPaymentMethod, despite the plural public name.
     */
    private val _paymentMethod = MutableLiveData<PaymentMethod>()
    val paymentMethods: LiveData<PaymentMethod>
        get() = _paymentMethod

    /**
     * Resolved from the Koin root scope on first access, which happens only inside confirmTopUp.
     */
    private val tokenRepository: OnlinePaymentTokenRepository by lazy {
        getKoin().rootScope.get()
    }

    fun fetchCardConfig(cardBin: String) {
        _cardConfigRequestState.postValue(RequestState.Loading)
        // Any exception thrown by getCardConfig ends here as Error, and onCardConfigSuccess is
        // skipped, so no card configuration is posted.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                _cardConfigRequestState.postValue(RequestState.Error)
            }
        ) {
            onCardConfigSuccess(getCardConfig.invoke(cardBin))
        }
    }

    fun fetchCheckoutDetails(body: CheckoutDetailBody) {
        _requestState.postValue(RequestState.Loading)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                onTopUpError(throwable)
            }
        ) {
            onCheckoutDetailsSuccess(getCheckoutDetails.invoke(body))
        }
    }

    fun fetchPaymentMethod(paymentMethodsId: Int) {
        _requestState.postValue(RequestState.Loading)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                onTopUpError(throwable)
            }
        ) {
            onPaymentMethodSuccess(getPaymentMethod.invoke(paymentMethodsId))
        }
    }

    fun fetchTopUpPaymentMethods() {
        _requestState.postValue(RequestState.Loading)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                onTopUpError(throwable)
            }
        ) {
            onTopUpPaymentMethodsSuccess(getTopUpPaymentMethods.invoke())
        }
    }

    fun confirmTopUp(data: TopUpConfirmationData) {
        _confirmTopUp.postValue(RequestState.Loading)
        // If the added card's suffix matches the selected card's, the added card is used; with
        // suffixes 1234 and 1234 it is kept, and with 1234 and 5678 the selected card is converted
        // instead. data.card must be non-null here, or the call throws before getToken while
        // _confirmTopUp still shows Loading.
        val addedCreditCard = data.addedCreditCard
            ?.takeIf { it.suffix == data.card!!.suffix }
            ?: data.card!!.toCreditCard()

        // The same addedCreditCard is passed here and later to CardInfo, so the token and the card
        // info describe one card.
        tokenRepository.getToken(
            data.paymentMethod,
            addedCreditCard,
            object : OnlinePaymentTokenCallback {
                override fun onSuccess(token: String?, fingerprint: String?) {
                    // Combines the token and fingerprint from the repository with the selected
                    // card's provider.
                    val webPayCardInfo = CardInfo().apply {
                        populateFrom(
                            token,
                            fingerprint,
                            data.card!!.provider,
                            addedCreditCard
                        )
                    }
                    val body = TopUpConfirmationBody(
                        cardInfo = webPayCardInfo,
                        amount = data.topUpAmount
                    )
                    val handler = CoroutineExceptionHandler { _, _ ->
                        _confirmTopUp.postValue(RequestState.Error)
                    }
                    // Loaded is posted only after postTopUpConfirmation returns without throwing;
                    // any exception skips it and the handler posts Error instead.
                    viewModelScope.launch(handler) {
                        postTopUpConfirmation(body)
                        _confirmTopUp.postValue(RequestState.Loaded)
                    }
                }

                // The message is ignored; every token failure shows up as the same Error.
                override fun onError(message: String?) {
                    _confirmTopUp.postValue(RequestState.Error)
                }

                // region WEBPAY
                override fun onWebPayUrlError() {
                    // WEBPAY NOT REQUIRED HERE
                }

                override fun onResumeWebPayFlow(webPayToken: String?) {
                    // WEBPAY NOT REQUIRED HERE
                }

                override fun onWebPayUrlSuccess(webpayData: WebpayData?) {
                    // WEBPAY NOT REQUIRED HERE
                }
                // endregion

                override fun onRavelinSuccess(deviceId: String?) {
                    // Marks the confirmation Loaded directly, without building a body or calling
                    // postTopUpConfirmation.
                    _confirmTopUp.postValue(RequestState.Loaded)
                }
            }, true)
    }

    /**
     * Loaded is posted before the data, so observers of requestState can run before
     * paymentMethodsResult holds the new value; the other success handlers use the same order.
     */
    private fun onTopUpPaymentMethodsSuccess(paymentMethodsResult: PaymentMethodsResult) {
        _requestState.postValue(RequestState.Loaded)
        _paymentMethodsResult.postValue(paymentMethodsResult)
    }

    private fun onCheckoutDetailsSuccess(checkoutDetail: CheckoutDetail) {
        _requestState.postValue(RequestState.Loaded)
        _checkoutDetails.postValue(checkoutDetail)
    }

    private fun onPaymentMethodSuccess(paymentMethod: PaymentMethod) {
        _requestState.postValue(RequestState.Loaded)
        _paymentMethod.postValue(paymentMethod)
    }

    private fun onCardConfigSuccess(cardConfig: CardConfiguration) {
        _cardConfigRequestState.postValue(RequestState.Loaded)
        _cardConfig.postValue(cardConfig)
    }

    /**
     * The throwable is not inspected. Every failure from the three shared-state fetches becomes
     * the same Error on _requestState, while card config and confirmation report their errors
     * separately.
     */
    private fun onTopUpError(throwable: Throwable) {
        // TODO handle exception according with the type to display information about the error in the UI
        _requestState.postValue(RequestState.Error)
    }
}
