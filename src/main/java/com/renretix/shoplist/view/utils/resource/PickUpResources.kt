/*
 * Holds, for each supported country, the string resource IDs used by the pick-up texts, and picks
 * the set for a country code, with a fallback. getResource scans the entries in declaration order
 * and returns the first whose countryCode equals the argument. DEFAULT therefore serves both a
 * null code and any country without its own entry.
 */
package com.renretix.shoplist.view.utils.resource

import androidx.annotation.StringRes
import com.renretix.model.utils.CountryEnum
import com.renretix.shoplist.R

enum class PickUpResources(
    val countryCode: CountryEnum?,
    @StringRes val cardText: Int,
    @StringRes val messageMapOnlinePayment: Int,
    @StringRes val title: Int,
    @StringRes val messageCheckoutOnlinePayment: Int,
    @StringRes val titleMessageDeliveryPayment: Int,
    @StringRes val descriptionMessageDeliveryPayment: Int
) {
    ARG(
        CountryEnum.ARGENTINA,
        R.string.text_pickup_card_ar,
        R.string.text_pickup_map_message_ar,
        R.string.text_pickup_map_title_ar,
        R.string.text_message_select_payment_method_dialog_ar,
        R.string.title_message_delivery_payment_ar,
        R.string.description_message_delivery_payment_ar
    ),
    CL(
        CountryEnum.CHILE,
        R.string.text_pickup_card_cl,
        R.string.text_pickup_map_message_cl,
        R.string.text_pickup_map_title_cl,
        R.string.text_message_select_payment_method_dialog_cl,
        R.string.title_message_delivery_payment_cl,
        R.string.description_message_delivery_payment_cl
    ),
    UY(
        CountryEnum.URUGUAY,
        R.string.text_pickup_card_uy,
        R.string.text_pickup_map_message_uy,
        R.string.text_pickup_map_title_uy,
        R.string.text_message_select_payment_method_dialog_uy,
        R.string.title_message_delivery_payment_uy,
        R.string.description_message_delivery_payment_uy
    ),
    /**
     * The named countryCode argument sits in its own position, so the positional arguments after
     * it still bind in order.
     */
    DEFAULT(
        countryCode = null,
        R.string.text_pickup_card_default,
        R.string.text_pickup_map_message_default,
        R.string.text_pickup_map_title_default,
        R.string.text_message_select_payment_method_dialog_default,
        R.string.title_message_delivery_payment_default,
        R.string.description_message_delivery_payment_default
    );

    companion object {
        fun getResource(countryCode: CountryEnum?): PickUpResources {
            // For example, CountryEnum.CHILE returns CL. A null code matches DEFAULT's own null
            // countryCode, and any other country finds nothing and falls to the elvis default.
            return values().find { it.countryCode == countryCode } ?: DEFAULT
        }
    }
}
