/*
 * Fills tracking event properties with cart, shop, discount and payment details read from the
 * checkout and payment state repositories. It overrides the cart and shop hooks of
 * VouchersTracking, which it extends. Private helpers compute the product count, a comma-joined
 * list of active discount types and a payment method label of online or on_delivery. Several
 * missing values are written as "(not set)", but an absent cart gives a cartQuantity of 0.
 */
package com.renretix.vouchers.domain.tracking

import android.text.TextUtils
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.orNoSet
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.GetCartResult

class CheckoutVouchersTracking(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentStateRepository: PaymentStateRepository
) : VouchersTracking() {

    companion object {
        const val DISCOUNT_TYPE_PROMOTIONAL = "promotional"
        const val DISCOUNT_TYPE_STAMP = "stamps"
        const val DISCOUNT_TYPE_VOUCHER = "voucher"
        const val PAYMENT_METHOD_ON_DELIVERY = "on_delivery"
        const val PAYMENT_METHOD_ONLINE = "online"
    }

    /**
     * Reading origin before it has been assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var origin: String

    override fun addCartProperties(properties: HashMap<String, Any>) {
        properties["cartQuantity"] = countCartProducts(checkoutStateRepository.cartResult)
        // cartValue is foodItemsAmount minus voucherDiscount, so 20 minus 5 gives 15. If there is
        // no cart, or foodItemsAmount is null, the value falls back to "(not set)".
        properties["cartValue"] = checkoutStateRepository.cartResult?.let {
            checkoutStateRepository.cartResult?.foodItemsAmount?.minus(checkoutStateRepository.voucherDiscount)
        } ?: "(not set)"
        properties["cartSubTotal"] = checkoutStateRepository.cartResult?.foodItemsAmount ?: "(not set)"
        properties["discountType"] = getDiscountTypes()
        properties["paymentMethodSelected"] = resolvePaymentMethod(paymentStateRepository.paymentState.selectedPaymentMethod)
    }


    override fun addShopProperties(properties: HashMap<String, Any>) {
        properties["shopId"] = checkoutStateRepository.shopId ?: "(not set)"
        properties["shopName"] = checkoutStateRepository.selectedShop?.name.orNoSet()
    }

    /**
     * Sums item quantities instead of counting lines, so items with quantities 2 and 3 give 5. A
     * null cart or null item list gives 0.
     */
    private fun countCartProducts(cart: GetCartResult?): Int {
        var total = 0
        cart?.items?.forEach { total += it.quantity }
        return total
    }

    /**
     * Discounts are checked only when a shop is selected. Types are appended in the order voucher,
     * promotional, stamps, which gives a result such as "voucher,stamps".
     */
    private fun getDiscountTypes(): String {
        val discountTypesList = ArrayList<String>()
        if (checkoutStateRepository.selectedShop != null) {
            if (checkoutStateRepository.selectedVoucherCode != null) {
                discountTypesList.add(DISCOUNT_TYPE_VOUCHER)
            }
            // Any discount value other than 0, including null, adds the promotional type.
            if (checkoutStateRepository.selectedShop?.discount != 0) {
                discountTypesList.add(DISCOUNT_TYPE_PROMOTIONAL)
            }
            checkoutStateRepository.selectedShop?.stamps?.let {
                if (isFreeStamp(it)) {
                    discountTypesList.add(DISCOUNT_TYPE_STAMP)
                }
            }
        }
        // An empty list is reported as "(not set)", never as an empty string.
        return if (discountTypesList.isEmpty()) "(not set)" else TextUtils.join(",", discountTypesList)
    }

    /**
     * Greater or equal: a stamp with has equal to needed counts.
     */
    private fun isFreeStamp(stamp: Stamp) = stamp.has >= stamp.needed

    /**
     * Only the descriptionES text is checked. A description containing "online" maps to online,
     * any other description maps to on_delivery, and a null method or description gives "(not
     * set)".
     */
    private fun resolvePaymentMethod(paymentMethod: PaymentMethod?): String {
        return paymentMethod?.descriptionES?.let { description ->
            if (description.contains(PAYMENT_METHOD_ONLINE)) PAYMENT_METHOD_ONLINE else PAYMENT_METHOD_ON_DELIVERY
        } ?: "(not set)"
    }
}
