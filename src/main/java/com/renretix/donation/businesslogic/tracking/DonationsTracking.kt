/*
 * Builds donation analytics events and sends them through TrackingManager, using the provider and
 * amount currently selected in DonationRepository. Private helpers turn those two values into a
 * notification string and an action value. The public send methods attach these to events, along
 * with a fixed ANDROID platform type and any values the caller passes in. A CheckOutStateEvent can
 * also be turned into a CheckoutEvent and reduced to a map of eight fields. The repository is read
 * again on every call, so each event reflects the selection at that moment.
 */
package com.renretix.donation.businesslogic.tracking

import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.donation.utils.asIntervalDate
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.notNull
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.tracking.TrackingManager

/**
 * Class that wraps the donations analytics logic.
 */
class DonationsTracking(private val donationRepository: DonationRepository) {

    /**
     * Returns an underscore to join provider and amount in the notification string, or
     * String.empty() when the receiver isNull(), so a missing amount adds no separator.
     */
    private fun Any?.addSeparator(): String {
        return if (this.isNull()) String.empty() else "_"
    }

    private fun getAction(amount: Double?): String {
        // A null or zero amount counts as a new donation (ADD); any other amount, for example 5.0,
        // counts as a change (MODIFY).
        return if (amount == null || amount == 0.0) Companion.ADD else Companion.MODIFY
    }

    /**
     * Builds a CheckoutEvent by chaining its add methods; cart value and currency fall back to
     * Double.default() and String.empty() when they are null.
     */
    private fun getCheckoutEvent(
        checkOutStateEvent: CheckOutStateEvent,
        deliveryDate: DeliveryDate?,
        cartAmount: Double?,
        currency: String?
    ): CheckoutEvent {

        return CheckoutEvent()
            .addBusinessType(checkOutStateEvent.businessType)
            .addCartValue(cartAmount ?: Double.default())
            .addCurrency(currency ?: String.empty())
            .addShopId(checkOutStateEvent.shopId)
            .addOrderPreOrderOptions(checkOutStateEvent.preOrderOptions.toMutableList())
            .addCartGuid(checkOutStateEvent.cartGuid)
            .addOrderContent(checkOutStateEvent.orderContent)
            .addPaymentMethod(checkOutStateEvent.paymentMethodSelected)
            .addDiscount(checkOutStateEvent.discount)
            .apply {
                // The pre-order, ASAP and interval fields are set only when a delivery date is
                // given; a null deliveryDate leaves them unset.
                deliveryDate?.let {
                    this.isOrderPreOrder(it.isPreOrder)
                        .isASAP(it.isAsSoonAsPosible)
                        .addOrderPreOrderDetail(it.asIntervalDate())
                }
            }
    }

    /**
     * Without a provider the result is NOT_SET, even if an amount is selected. Otherwise it joins
     * provider, separator, whole amount and TICKET_VIEW. Because toInt truncates, provider P with
     * amount 2.5 gives P_2,ticketView; isUpdated true drops the TICKET_VIEW suffix.
     */
    private fun getNotifications(provider: String?, amount: Double?, isUpdated: Boolean = false): String {
        return if (provider.isNullOrEmpty()) {
            Companion.NOT_SET
        } else {
            "$provider${amount.addSeparator()}${if (amount.notNull()) amount?.toInt() else String.empty()}${if (isUpdated) String.empty() else Companion.TICKET_VIEW}"
        }
    }

    /**
     * Reads the current provider and amount from the repository on each call and formats them with
     * TICKET_VIEW appended.
     */
    fun donationNotifications(): String {
        val provider = donationRepository.donationProviderSelected?.provider
        val amount = donationRepository.donationSelected?.amount
        return getNotifications(provider, amount)
    }

    fun getCheckOutDonationMap(
        checkOutStateEvent: CheckOutStateEvent,
        currencyCode: String?,
        cartAmount: Double?
    ): Map<String, Any?> {
        // A fresh DeliveryDate() is passed, so the delivery block in getCheckoutEvent always runs,
        // but none of the fields it sets are copied into the map below.
        val event = getCheckoutEvent(checkOutStateEvent, DeliveryDate(), cartAmount, currencyCode)

        // Only these eight properties are returned; pre-order options and delivery details set on
        // the event are left out.
        return mapOf(
            "businessType" to event.businessType,
            "shopId" to event.shopId,
            "cartGuid" to event.cartGuid,
            "cartValue" to event.cartValue,
            "currencyCode" to event.currencyCode,
            "orderContent" to event.orderContent,
            "paymentMethodSelected" to event.paymentMethodSelected,
            "discount" to event.discount
        )
    }

    fun sendScreenOpened(screenName: String, screenType: String) {
        TrackingManager.getEvent(Companion.SCREEN_OPEN)
            .addProperties(Companion.SCREEN_NAME to screenName)
            .addProperties(Companion.SCREEN_TYPE to screenType)
            .addProperties(Companion.PLATFORM_TYPE to Companion.ANDROID)
            .send()
    }

    /**
     * The notifications value here keeps the TICKET_VIEW suffix, and the action is derived from
     * the amount selected at click time; trackingValues are added after the fixed properties.
     */
    fun sendTrackOrderDonationClicked(trackingValues: Map<String, Any>) {
        val provider = donationRepository.donationProviderSelected?.provider
        val amount = donationRepository.donationSelected?.amount
        TrackingManager.getEvent(ORDER_DONATION_CLICKED)
            .addProperties(Companion.CHECKOUT_NOTIFICATIONS to getNotifications(provider, amount))
            .addProperties(Companion.ACTION to getAction(amount))
            .addProperties(Companion.PLATFORM_TYPE to Companion.ANDROID)
            .addProperties(trackingValues)
            .send()
    }

    fun sendTrackOrderDonationModified(trackingValues: Map<String, Any>) {
        val provider = donationRepository.donationProviderSelected?.provider
        val amount = donationRepository.donationSelected?.amount
        // Unlike the clicked event, the campaign info is built with isUpdated true, so it has no
        // TICKET_VIEW suffix, and screen type and name are fixed to the checkout overview.
        TrackingManager.getEvent(ORDER_DONATION_UPDATED)
            .addProperties(Companion.DONATION_CAMPAIGN_INFO to getNotifications(provider, amount, true))
            .addProperties(Companion.SCREEN_TYPE to Companion.CHECKOUT)
            .addProperties(Companion.SCREEN_NAME to Companion.CHECKOUT_OVERVIEW_SCREEN)
            .addProperties(Companion.PLATFORM_TYPE to Companion.ANDROID)
            .addProperties(trackingValues)
            .send()
    }

    /**
     * Set the tracking event modified event as:
     *  1- deleted -> action: isClear
     *  2- added -> action: has previous selected
     *  3- modified -> action: !has previous selected
     *
     * @param hasPreviousSelected boolean value than indicates if the user has a preselected amount
     * @param isClear boolean value than indicates if the user has clear the amount
     *
     */
    fun setActionForTrackingModifiedEvent(hasPreviousSelected: Boolean = true, isClear: Boolean = false) {
        // Only adds the ACTION property to the event fetched for ORDER_DONATION_UPDATED; it does
        // not call send.
        TrackingManager.getEvent(ORDER_DONATION_UPDATED).addProperties(
            Companion.ACTION to getActionPast(hasPreviousSelected, isClear)
        )
    }

    private fun getActionPast(hasPreviousSelected: Boolean, isClear: Boolean) =
        when {
            // isClear is checked first, so a cleared amount is DELETED whatever
            // hasPreviousSelected holds; a previous selection maps to ADDED, not MODIFIED.
            isClear -> DELETED
            hasPreviousSelected -> ADDED
            else -> MODIFIED
        }

    /**
     * Event names, property keys and fixed property values shared by the send methods.
     */
    companion object {
        const val DONATION_NOTIFICATIONS = "donationNotifications"
        const val TICKET_VIEW = ",ticketView"
        const val ORDER_DONATION_CLICKED = "order_donation.clicked"
        const val ORDER_DONATION_UPDATED = "order_donation.updated"
        const val NOT_SET = "not_set"
        const val ACTION = "action"
        const val MODIFY = "modify"
        const val ADD = "add"
        const val MODIFIED = "modified"
        const val ADDED = "added"
        const val DELETED = "deleted"
        const val SCREEN_NAME = "screenName"
        const val CHECKOUT_OVERVIEW_SCREEN = "donationOverviewScreen"
        const val CHECKOUT_NOTIFICATIONS = "checkoutNotifications"
        const val DONATION_CAMPAIGN_INFO = "donationCampaignInfo"
        const val SCREEN_TYPE = "screenType"
        const val CHECKOUT = "checkout"
        const val PLATFORM_TYPE = "platformType"
        const val ANDROID = "ANDROID"
        const val SCREEN_OPEN = "screen.opened"
    }
}
