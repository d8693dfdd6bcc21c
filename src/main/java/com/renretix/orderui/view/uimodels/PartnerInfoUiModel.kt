/*
 * Turns a Partner into display values for a partner header: logo URL, name, shipping fee and
 * minimum order. Amounts use the US locale and show two decimals only when the value has a
 * fractional part. The image URL provider and the session are injected through Koin, and the
 * session supplies the currency prefix. Callers set forceFreeDelivery, which overrides the
 * partner's shipping amount in withDeliveryFree.
 */
package com.renretix.orderui.view.uimodels

import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.orderui.businesslogic.entities.Partner
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

class PartnerInfoUiModel(private val partner: Partner) : KoinComponent {
    private val imageUrlProvider by inject<ImageUrlProvider>()
    private val session by inject<Session>()
    /**
     * Both formats end in a space, so every formatted amount has a trailing space.
     */
    private val DECIMAL_FORMAT = "%.2f "
    private val INTEGER_FORMAT = "%.0f "

    var forceFreeDelivery = false

    /**
     * For example, 5.0 uses INTEGER_FORMAT and gives "5 ", while 5.5 uses DECIMAL_FORMAT and gives
     * "5.50 ".
     */
    private fun getDecimalFormatString(value: Double): String =
        if (hasDecimalComponents(value)) DECIMAL_FORMAT else INTEGER_FORMAT

    val logoImageUrl: String
        get() {
            if (partner.logo == null) {
                return String.empty()
            }
            // The logo value is appended to the S3 base URL unchanged.
            return imageUrlProvider.getS3BaseUrlImage() + partner.logo
        }

    val partnerName: String
        get() = partner.name ?: String.empty()

    val shippingAmount: Double
        get() = partner.shippingAmount

    fun getShippingFee(shippingCost: Double): String {
        val decimalFormatString = getDecimalFormatString(shippingCost)
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, decimalFormatString, shippingCost)
    }

    val shippingIsPercentage: Boolean
        get() = partner.shippingIsPercentage

    fun getShippingWithCurrency(shippingCost: Double): String {
        val decimalFormatString = getDecimalFormatString(shippingCost)
        val formattedCost = String.format(Locale.US, decimalFormatString, shippingCost)
        return session.getCurrency() + formattedCost
    }

    /**
     * A zero or negative minimum gives null instead of a formatted string.
     */
    fun loadMinimum(): String? {
        return if (partner.minDeliveryAmount > 0) {
            val decimalFormatString = getDecimalFormatString(partner.minDeliveryAmount)
            val formattedMinimum = String.format(Locale.US, decimalFormatString, partner.minDeliveryAmount)
            session.getCurrency() + formattedMinimum
        } else {
            null
        }
    }

    fun withDeliveryFree(): Boolean {
        return forceFreeDelivery || shippingAmount == 0.0
    }

    private fun hasDecimalComponents(value: Double): Boolean {
        // The remainder by 1 is nonzero for any fractional part; for example, 2.25 % 1 = 0.25 and
        // -1.5 % 1 = -0.5.
        return value % 1 != 0.0
    }
}
