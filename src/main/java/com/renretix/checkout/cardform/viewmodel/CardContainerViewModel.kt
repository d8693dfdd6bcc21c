/*
 * Drives a card form container whose confirm layout starts hidden and whose form starts
 * unvalidated. startViewModel stores two callbacks, then asks for the Luhn validator feature flag.
 * The flag's answer makes the confirm layout visible, is tracked, and its enabled state is passed
 * to the first callback. onButtonClicked calls the second callback, and setPaymentMethod stores a
 * new Shop holding only the given method as the selected shop.
 */
package com.renretix.checkout.cardform.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.checkout.cardform.tracking.CardFormTracking
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Shop
import org.koin.core.inject
import javax.inject.Inject

class CardContainerViewModel : BaseViewModel() {

    @Inject
    lateinit var fwfExecutor: FwfExecutor
    private val checkoutStateRepository: CheckoutStateRepository by inject()

    private val cardFormTracking: CardFormTracking by inject()

    /**
     * Both callbacks are set only in startViewModel, so calling onButtonClicked before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fwfResponse: (Boolean) -> Unit
    private lateinit var onValidateClicked: () -> Unit

    val confirmLayoutVisibility = MutableLiveData<Int>()

    val formIsValidated = MutableLiveData<Boolean>()

    init {
        confirmLayoutVisibility.value = View.GONE
        formIsValidated.value = false
    }

    private fun executeFwf() {
        // false is passed as the flag's default, and the confirm layout is shown whatever the
        // answer is.
        fwfExecutor.getFeature(Features.CARD_LUHN_VALIDATOR.value, false) {
            confirmLayoutVisibility.postValue(View.VISIBLE)
            cardFormTracking.trackFwf(it)
            fwfResponse.invoke(it.isEnabled)
        }
    }

    fun enableContinueButton(validated: Boolean) {
        formIsValidated.postValue(validated)
    }

    fun onButtonClicked() {
        onValidateClicked.invoke()
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod) {
        val shop = Shop()
        val list = ArrayList<PaymentMethod>().apply {
            add(paymentMethod)
        }
        shop.apply {
            this.paymentMethods = list
        }
        checkoutStateRepository.setSelectedShop(shop)
    }

    internal fun startViewModel(fwfResponse: (Boolean) -> Unit, onValidateClicked: () -> Unit) {
        this.fwfResponse = fwfResponse
        this.onValidateClicked = onValidateClicked
        executeFwf()
    }
}
