/*
 * Runs the payment-tokenization stage of order sending and decides whether the selected payment
 * method must get a provider token before the order moves on to nextStep. isValid is the entry
 * point: it either calls goNext directly or starts an asynchronous request on the online payment
 * token repository, with this object as the callback. The outcome then arrives in one of the
 * callback overrides. Tokens are written to the shared PaymentDataProvider and card state, and
 * errors go to the CheckOutViewModel. A Ravelin check may run after tokenization before goNext is
 * reached.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.CheckoutViewInteractions
import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.models.payment.WebpayData
import com.renretix.models.payments.callbacks.PaymentProviderTokenInfo
import com.renretix.models.payments.repositories.OnlinePaymentTokenCallback
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepFour(stepFive: SendOrderStepFive, private val checkOutViewModel: CheckOutViewModel) :
    SendOrderStep(), KoinComponent, OnlinePaymentTokenCallback {

    private val paymentState: PaymentStateRepository by inject()
    private val paymentDataRepository: PaymentDataRepository by inject()
    private val appProperties: AppProperties by inject()
    private val checkoutStateRepository: CheckoutStateRepository by inject()
    private val onlinePaymentTokenManager: OnlinePaymentTokenRepository by inject()
    private val paymentDataProvider: PaymentDataProvider by inject()
    private val paymentProviderTokenInfo: PaymentProviderTokenInfo by inject()
    private val shopDataRepository: ShopDataRepository by inject()
    private val session: Session by inject()

    /**
     * Sets stepFive as nextStep in the SendOrderStep chain.
     */
    init {
        nextStep = stepFive
    }

    private fun checkIfItGoesThroughSDK() {
        // Tokenization is skipped when the method is not one of the types in needsCallback, or
        // when the wallet balance is used and no card is selected; a wallet-only payment with
        // selectedCreditCard null goes straight to goNext.
        if (needsCallback() && (!paymentState.paymentState.paymentWalletData.useWalletBalance || paymentState.paymentState.selectedCreditCard != null)) {
            if (getSelectedPaymentMethod()?.isWebPay().isBooleanAndTrue()) {
                validateWebPayAmount()
            } else {
                // The result comes back through onSuccess or onError; hasAntifraud is true if
                // either Ravelin or Decision Manager is configured.
                onlinePaymentTokenManager.getToken(paymentState.paymentState.selectedPaymentMethod, paymentState.paymentState.selectedCreditCard, this, hasAntifraud())
            }
        } else {
            goNext()
        }
    }

    private fun getSelectedPaymentMethod() = paymentState.paymentState.selectedPaymentMethod
    private fun hasAntifraud() = hasRavelin() || hasDecisionManager()
    private fun hasDecisionManager() = paymentDataRepository.hasAntiFraudDecisionManager()
    private fun hasRavelin() = paymentDataRepository.hasAntiFraudRavelin()

    /**
     * When no card is selected, the receiver is null and equals yields false, so a demo build
     * without a card still goes through checkIfItGoesThroughSDK.
     */
    private fun isProviderFake() = paymentState.paymentState.selectedCreditCard?.provider.equals(FAKE_PROVIDER, ignoreCase = true)

    private fun needsCallback() =
        getSelectedPaymentMethod()?.isDecidirType().isBooleanAndTrue() ||
        getSelectedPaymentMethod()?.isIngenicoType().isBooleanAndTrue() ||
        getSelectedPaymentMethod()?.isWebPay().isBooleanAndTrue() ||
        getSelectedPaymentMethod()?.isMercadoPagoType().isBooleanAndTrue() ||
        getSelectedPaymentMethod()?.isSpreedlyType().isBooleanAndTrue()

    /**
     * A positive total requests a WebPay URL, answered in onWebPayUrlSuccess or onWebPayUrlError.
     * A total of 0.0 skips the request, and onResumeWebPayFlow with an empty token still proceeds
     * through its zero-total branch.
     */
    private fun validateWebPayAmount() {
        if (paymentState.paymentState.cartTotal > 0) {
            val selectedShop = shopDataRepository.getSelectedShop()
            onlinePaymentTokenManager.getWebPayUrl(
                selectedShop?.id,
                selectedShop?.businessTypeId,
                checkoutStateRepository.cartResult?.guid,
                this
            )
        } else {
            onResumeWebPayFlow("")
        }
    }

    /**
     * Only Ravelin triggers a further request here; when only Decision Manager is configured,
     * hasAntifraud was true for getToken but the flow continues directly.
     */
    private fun verifyAntifraud() {
        if (hasRavelin()) {
            onlinePaymentTokenManager.checkRavelinAntiFraud(this)
        } else {
            goNext()
        }
    }

    override suspend fun isValid() {
        if (appProperties.isDemoFlavor() && isProviderFake()) {
            goNext()
        } else {
            checkIfItGoesThroughSDK()
        }
    }

    /**
     * Reports the failed tokenization for the method's provider, then shows the message through
     * the view model; the step does not advance.
     */
    override fun onError(message: String?) {
        paymentProviderTokenInfo.sendFailureTokenizeInfo(
            getSelectedPaymentMethod()?.paymentProvider.toNotNullable(),
            message)
        checkOutViewModel.setCheckoutError(message)
    }

    /**
     * An empty device id reruns isValid in a coroutine, which requests a new token and repeats the
     * Ravelin check; a non-empty id is stored in checkoutStateRepository and the flow advances.
     */
    override fun onRavelinSuccess(deviceId: String?) {
        if (deviceId.isNullOrEmpty()) {
            launchTask { isValid() }
        } else {
            checkoutStateRepository.deviceId = deviceId
            goNext()
        }
    }

    override fun onResumeWebPayFlow(webPayToken: String?) {
        // Both pendingOperation and paymentToken receive the same value, which is the empty string
        // in the zero-total case.
        if (webPayToken?.isNotEmpty().isBooleanAndTrue() || paymentState.paymentState.cartTotal == 0.0) {
            paymentDataProvider.pendingOperation = webPayToken
            paymentDataProvider.paymentToken = webPayToken
            goNext()
        } else {
            onWebPayUrlError()
        }
    }

    /**
     * The same token becomes the payment token, the user card token and the selected card's
     * providerCardId; the fingerprint is only overwritten when one is given.
     */
    override fun onSuccess(token: String?, fingerprint: String?) {
        paymentDataProvider.paymentToken = token
        paymentDataProvider.userCreditCardToken = token
        fingerprint?.let {
            paymentDataProvider.deviceFingerPrint = it
        }
        paymentState.paymentState.selectedCreditCard?.providerCardId = token
        paymentProviderTokenInfo.sendSuccessfulTokenizeInfo( getSelectedPaymentMethod()?.paymentProvider.toNotNullable(), token)
        verifyAntifraud()
    }

    override fun onWebPayUrlError() {
        checkOutViewModel.setCheckoutError("error_webpay")
    }

    /**
     * Does not call goNext: it keeps the token as the session transaction id and signals
     * WEBPAY_SUCCESS with the data to the view model.
     */
    override fun onWebPayUrlSuccess(webpayData: WebpayData?) {
        session.transactionId = webpayData?.token
        checkOutViewModel.setCheckoutViewInteractions(CheckoutViewInteractions.WEBPAY_SUCCESS, webpayData)
    }

    companion object{
        const val FAKE_PROVIDER = "fake"
    }
}
