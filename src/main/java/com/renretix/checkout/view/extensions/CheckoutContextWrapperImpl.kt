/*
 * Builds the checkout screen's display strings from Android resources and from the payment, shop
 * and checkout state repositories. Each property reads the repositories when it is accessed, so
 * its value follows whatever payment method, card, delivery type or billing data is selected at
 * that moment. Card logos become image URLs through the image provider. openUrl passes a titled
 * terms link to the web view flow.
 */
package com.renretix.checkout.view.extensions

import android.app.Activity
import android.content.Context
import com.renretix.checkout.R
import com.renretix.commons.flows.WebViewFlows
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.profile.UserBilling
import com.renretix.models.models.shopping.Shop
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.models.utils.TextNormalizer
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import java.util.Locale

class CheckoutContextWrapperImpl(
    private val context: Context,
    private val paymentState: PaymentStateRepository,
    private val imageUrlProvider: ImageUrlProvider,
    private val shopDataRepository: ShopDataRepository,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val webViewFlows: WebViewFlows,
    private val session: Session?
) : CheckoutContextWrapper {

    /**
     * Fills the billing subtitle format arguments with the company name first and the company
     * number second.
     */
    private fun billingInfo(userBilling: UserBilling): String {
        return String.format(
            getString(R.string.checkout_billing_subtitle),
            userBilling.companyName,
            userBilling.companyNumber
        )
    }

    override fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

    override fun getVerticalTextWithGender(verticalGenderResId: Int, verticalText: String): String {
        return "${context.resources.getString(verticalGenderResId)} $verticalText"
    }

    /**
     * Returns an empty string when no payment method is selected. Otherwise it returns one of
     * three online texts or the offline method's own checkout description.
     */
    override val paymentMethodDescription: String
        get() {
            var paymentMethodDescription = ""
            val paymentMethod: PaymentMethod? = paymentState.paymentState.selectedPaymentMethod
            if (paymentMethod != null) {
                paymentMethodDescription = if (paymentMethod.isOnline) {
                    if (paymentMethod.isWebPay) {
                        "WebPay"
                    } else {
                        // An online method that is not WebPay shows the masked-card label plus the
                        // card suffix. With no selected card, a generic online-payment text is
                        // used instead.
                        val creditCard = paymentState.paymentState.selectedCreditCard
                        if (creditCard != null) {
                            "${context.resources.getString(R.string.visa_net_item_secret_number)} ${creditCard.suffix}"
                        } else {
                            getString(R.string.checkout_online_payment_selected)
                        }
                    }
                } else {
                    // Offline methods build their own description from the selected shop, their
                    // amount and the mandatory-cash text.
                    val shop = shopDataRepository.getSelectedShop()
                    paymentMethod.getSpanishDescriptionForCheckout(
                        shop,
                        paymentMethod,
                        paymentMethod.amount,
                        getString(R.string.cash_mandatory)
                    )
                }
            }
            return paymentMethodDescription
        }

    override fun paymentMethodSelection(shop: Shop?) {
    }

    override val deliveryType: String
        get() = when {
            // The order of the branches matters. DELIVERY wins first, then plain pick-up. Any
            // other type with isPickupPoint set reports a pickup point, and everything else falls
            // back to the pick-up text.
            checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY -> getString(R.string.checkout_cart_delivery)
            checkoutStateRepository.selectedDeliveryType == DeliveryType.PICK_UP && !checkoutStateRepository.isPickupPoint -> getString(R.string.checkout_cart_pickup)
            checkoutStateRepository.isPickupPoint -> getString(R.string.checkout_cart_pickup_point)
            else -> getString(R.string.checkout_cart_pickup)
        }

    override val creditCardLogo: String
        get() {
            val creditCard = paymentState.paymentState.selectedCreditCard
            val paymentMethod = paymentState.paymentState.selectedPaymentMethod
            // Only a selected card with a method that is not WebPay yields a logo. In any other
            // case, or when the card has neither an image nor a name, the result is empty.
            return if (creditCard != null && paymentMethod != null && !paymentMethod.isWebPay) {
                if (!creditCard.image.isNullOrEmpty()) {
                    // Rewrites the provider URL's suffix, so '...card.png&webp=1' becomes
                    // '...card-and.png'. A URL without that suffix is left unchanged.
                    imageUrlProvider.getDHOnlinePaymentMethodCheckout(creditCard.image)
                        .replace(".png&webp=1", "-and.png")
                } else if (!creditCard.cardName.isNullOrEmpty()) {
                    val cardName = creditCard.cardName
                    // The normalized name is lowercased with the default locale and its spaces
                    // become hyphens. For example, 'Gold Card' gives 'pay-gold-card-and.png' if
                    // normalization keeps the name as is.
                    val formattedCardName = TextNormalizer.formatText(cardName)
                        .lowercase(Locale.getDefault()).replace(" ", "-")
                    imageUrlProvider.getDHOnlinePaymentMethodCheckout("pay-$formattedCardName-and.png")
                } else {
                    ""
                }
            } else {
                ""
            }
        }

    override val billingInfo: String
        get() {
            val userBilling = checkoutStateRepository.userBilling
            // Missing billing data yields an empty string, not null.
            return userBilling?.let { billingInfo(it) } ?: String.empty()
        }

    override fun insufficientFunds(availableFunds: String?): String? {
        // The available funds, possibly null, fill the format argument of the insufficient-funds
        // text.
        return context.getString(R.string.checkout_online_payment_insufficient_funds, availableFunds)
    }

    override fun notAuthorized(): String? {
        return context.getString(R.string.checkout_online_payment_not_authorized)
    }

    override fun openUrl(url: String, titleId: Int, activity: Activity) {
        // Opens the web view with the resolved title and the given path appended to a fixed terms
        // base URL.
        webViewFlows.goToWebViewActivity(
            activity,
            context.resources.getString(titleId),
            "https://stg.cdn.example/terms/${url}"
        )
    }
}
