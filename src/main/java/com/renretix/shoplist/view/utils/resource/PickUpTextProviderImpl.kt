/*
 * Resolves pick-up texts through the Android context from the PickUpResources entry chosen for the
 * current platform and country. Every public getter resolves the entry again, so a change to the
 * repository's country code is seen on the next call.
 */
package com.renretix.shoplist.view.utils.resource

import android.content.Context
import androidx.annotation.StringRes
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.model.utils.CountryEnum
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.shoplist.R
import com.renretix.shoplist.view.uimodels.DeliveryPaymentMessageUiModel

class PickUpTextProviderImpl(
    private val context: Context,
    private val appProperties: AppProperties,
    private val locationDataRepository: LocationDataRepository,
) : PickUpTextProvider {

    /**
     * Only the PEYA platform varies by country, and every other platform always gets DEFAULT. A
     * null repository country code is turned into an empty string before CountryEnum.getEnum.
     */
    private fun getPickUpResources(): PickUpResources =
        if (appProperties.isThisPlatform(AppPlatform.PEYA)) {
            PickUpResources.getResource(
                CountryEnum.getEnum(locationDataRepository.countryCode.orEmpty())
            )
        } else {
            PickUpResources.DEFAULT
        }

    private fun getString(@StringRes resId: Int): String = context.getString(resId)

    override fun getTextPickUpCard(): String = getString(getPickUpResources().cardText)

    override fun getMessageOnlinePaymentMap(): String = getString(getPickUpResources().messageMapOnlinePayment)

    override fun getTitleMap(): String = getString(getPickUpResources().title)

    override fun getMessageSelectedOnlinePayment(): String = getString(getPickUpResources().messageCheckoutOnlinePayment)

    override fun getDeliveryPaymentMessage(): DeliveryPaymentMessageUiModel {
        // The entry is resolved once, so the title and description come from the same entry; the
        // button text is a single resource shared by all countries.
        val pickUpResources = getPickUpResources()
        return DeliveryPaymentMessageUiModel(
            getString(pickUpResources.titleMessageDeliveryPayment),
            getString(pickUpResources.descriptionMessageDeliveryPayment),
            getString(R.string.text_button_message_delivery_payment)
        )
    }
}
