package com.renretix.checkout.businesslogic.viewmodels

import android.app.Application
import com.renretix.checkout.R
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository

/**
 * Checkout switch for the 'Contact less delivery' option.
 *
 * @param application is the app context needed by AndroidViewModels
 * @param checkoutStateRepository is a checkout state that contains all user preferences
 */
class ContactLessWidgetViewModel(
    application: Application,
    checkoutStateRepository: CheckoutStateRepository,
    private val paymentStateRepository: PaymentStateRepository
) : CheckoutGenericSwitchViewModel(application, checkoutStateRepository) {

    /**
     * Read from resources on every access, so the pattern follows the current configuration and
     * also serves as the note text.
     */
    override val regex: Regex
        get() = getApplication<Application>().applicationContext.getString(R.string.checkout_contact_less_regex).toRegex()

    override val screenName: String
        get() = CHECKOUT_NAME

    override val screenType: String
        get() = CHECKOUT_TYPE

    /**
     * This will be true if user has selected this option. False otherwise
     */
    override val status: Boolean
        get() = checkoutStateRepository.isContactLessOptionSelected

    /**
     * Enabled only for online payment methods; otherwise the option is unselected
     */
    override val isEnabled: Boolean
        get() {
            // No selected payment method counts as not online.
            val online = paymentStateRepository.paymentState.selectedPaymentMethod?.isOnline ?: false
            // Reading this property has a side effect: it unselects the option whenever payment is
            // not online.
            if (!online) updateCheckoutState(online)
            return online
        }

    /**
     * This will track whenever checkout option is modified
     */
    fun trackOptionChosen() {
        // Reports the status at the moment of the call.
        checkOutTracking.trackOptionChosen(
            status,
            screenType,
            screenName
        )
    }

    companion object {
        const val CHECKOUT_NAME: String = "Checkout"
        const val CHECKOUT_TYPE: String = "checkout"
    }

    override fun updateCheckoutState(isChecked: Boolean) {
        checkoutStateRepository.isContactLessOptionSelected = isChecked
    }
}
