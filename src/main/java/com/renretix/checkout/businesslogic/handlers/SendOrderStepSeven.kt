/*
 * Sends the checkout order as one step of the send-order sequence. isValid first lets the
 * contact-less widget and then the green widget send their notes when their flags allow it, each
 * passing control onward through a callback. invokeSendOrder then fetches a capacity flag and asks
 * the cart manager to convert the cart into an order, built from the payment state, payment data
 * provider, order builder and tip helper. A CartToOrderResult updates the checkout state
 * repository and reports the order id to CheckOutViewModel, while errors go to its checkout error.
 */
package com.renretix.checkout.businesslogic.handlers

import android.os.Handler
import android.os.Looper
import com.renretix.cart.service.CartManager
import com.renretix.cart.service.repository.models.CartOrderData
import com.renretix.checkout.businesslogic.entities.OrderBuilder
import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.CartToOrderResult
import com.renretix.servicecore.helpers.IpAddressUtil
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepSeven(
    private val checkOutViewModel: CheckOutViewModel,
) : SendOrderStep(), KoinComponent {

    /**
     * Each dependency is resolved lazily from Koin on first access, so a missing definition only
     * fails when the branch that reads it runs.
     */
    private val checkoutStateRepository: CheckoutStateRepository by inject()
    private val contactLessWidgetViewModel: ContactLessWidgetViewModel by inject()
    private val greenWidgetViewModel: GreenWidgetViewModel by inject()
    private val paymentStateRepository: PaymentStateRepository by inject()
    private val cartManager: CartManager by inject()
    private val paymentDataProvider: PaymentDataProvider by inject()
    private val orderBuilder: OrderBuilder by inject()
    private val ipAddressUtil: IpAddressUtil by inject()
    private val session: Session by inject()
    private val demandCapacityRepository: DemandCapacityRepository by inject()
    private val tipCheckoutHelper: TipCheckoutHelper by inject()

    /**
     * Both contact-less flags must be true for the notes to be sent first, otherwise the flow goes
     * straight to the green widget check. In the first case the order is only sent if the widget
     * view model calls the lambda passed here.
     */
    override suspend fun isValid() {
        if (checkoutStateRepository.isFwfContactLessDropOff && checkoutStateRepository.isContactLessOptionSelected) {
            contactLessWidgetViewModel.sendNotesAndText({
                addContactLessOrder()
            },)
        } else {
            greenWidgetSend()
        }
    }

    private fun addContactLessOrder() {
        greenWidgetSend()
    }

    private fun greenWidgetSend() {
        // This follows the contact-less pattern. When the flag is on and the status is true,
        // sending the order waits on the green widget callback. Otherwise the order is sent at
        // once.
        if (greenWidgetViewModel.isFwfEnabled() && greenWidgetViewModel.getStatus()) {
            greenWidgetViewModel.sendNotesAndGreen({
                addGreenConfigAndSend()
            },)
        } else {
            invokeSendOrder()
        }
    }

    private fun addGreenConfigAndSend() {
        invokeSendOrder()
    }

    private fun invokeSendOrder() {
        val selectedPaymentMethod = paymentStateRepository.paymentState.selectedPaymentMethod
        val cartGuid: String? = checkoutStateRepository.cartResult?.guid
        // Without a non-blank cart guid or a selected payment method nothing is sent and no error
        // is set, so the view model gets neither a response nor an error.
        if (!cartGuid.isNullOrBlank() && selectedPaymentMethod != null) {
            // The capacity flag is fetched first because it becomes controlCapacity in the
            // request. Only an onSuccess handler is given here, so the order is only converted
            // from that path.
            demandCapacityRepository.getCheckCapacityFlag(
                onSuccess = { flagCapacity ->
                    cartManager.convertToOrder(
                        cartOrderData = convertToOrderData(flagCapacity, cartGuid, selectedPaymentMethod),
                        executeOrder = { true },
                        success = { result ->
                            if (result is CartToOrderResult) {
                                // Tip tracking and clearing come after the request was built,
                                // since convertToOrderData reads the tip configuration and amount.
                                // A success result of any other type is ignored.
                                tipCheckoutHelper.trackingTipSubmitted()
                                tipCheckoutHelper.clear()
                                handleConvertToOrderResult(result)
                            }
                        },
                        error = { error ->
                            processSendOrderError(error)
                        },
                    )
                },
            )
        }
    }

    private fun processSendOrderError(connectionError: ConnectionError?) {
        checkOutViewModel.setCheckoutError(connectionError)
    }

    /**
     * The payment token is the selected saved card's providerCardId when a card is set, otherwise
     * the provider's paymentToken. Card data, Ravelin data, application version and identity card
     * each come from a separate orderToSend() call.
     */
    private fun convertToOrderData(flagCapacity: Boolean, cartGuid: String?, selectedPaymentMethod: PaymentMethod) = CartOrderData(
        cartGuid = cartGuid.toNotNullable(),
        paymentId = selectedPaymentMethod.id.toInt(),
        isOnline = selectedPaymentMethod.isOnline,
        paymentAmount = selectedPaymentMethod.getAmount(),
        paymentToken = paymentStateRepository.paymentState.selectedCreditCard.let { creditCard ->
            if (creditCard != null) creditCard.providerCardId else paymentDataProvider.paymentToken
        },
        deviceFingerprint = paymentDataProvider.deviceFingerPrint,
        cardDT = orderBuilder.orderToSend().order.data.card,
        ravelinData = orderBuilder.orderToSend().order.data.ravelinData,
        applicationVersion = orderBuilder.orderToSend().order.applicationVersion,
        userIdentityCard = orderBuilder.orderToSend().order.userIdentityCard,
        tipConfiguration = tipCheckoutHelper.getConfigurationId(),
        tipAmount = tipCheckoutHelper.getTipAmount(),
        ipAddress = ipAddressUtil.getLocalIpAddress(),
        controlCapacity = flagCapacity,
        userBilling = checkoutStateRepository.userBilling
    )

    private fun handleConvertToOrderResult(order: CartToOrderResult) {
        // isFirstOrder has to be stored before hasExitPollEnabled runs, because that check reads
        // the repository value rather than the result.
        checkoutStateRepository.isFirstOrder = order.data.isFirst
        checkoutStateRepository.saveOrderDT = orderBuilder.orderToSend()
        onOrderCompleted(order.id.toLong(), checkoutStateRepository.isFirstOrder, hasExitPollEnabled())
    }

    /**
     * This returns true only for a first order whose session country code equals one of the
     * exit-poll countries. For example, with two listed codes where the session code matches the
     * second, it returns true. An empty list gives false.
     */
    private fun hasExitPollEnabled(): Boolean {
        var hasExitPollEnabled = false
        if (checkoutStateRepository.isFirstOrder) {
            for (countryCode in session.getCountryEnableExitPoll()) {
                if (session.returnCountryCode() == countryCode) {
                    hasExitPollEnabled = true
                }
            }
        }
        return hasExitPollEnabled
    }

    private fun onOrderCompleted(
        orderId: Long,
        isFirstOrder: Boolean,
        hasToShowPoll: Boolean,
    ) {
        // The order response reaches its observers on the main thread: the payment state and
        // provider data are cleared there after them, so the success handler still reads them.
        checkOutViewModel.setOrderResponse(orderId, isFirstOrder, hasToShowPoll)
        Handler(Looper.getMainLooper()).post {
            paymentStateRepository.paymentState.clearPaymentState()
            paymentDataProvider.clear()
        }
    }
}
