/*
 * Supplies the user-facing text for the order status screen. Properties backed by
 * ResourceHelper.getLocalizedString pass the country code from LocationDataRepository, or an empty
 * string when it is null. The other properties and both functions read from the Context's
 * resources. Every property is a getter with no backing field, so it is resolved again on each
 * read.
 */
package com.renretix.orderstatus.businesslogic.handlers.placeholder

import android.content.Context
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.orderstatus.R

class OrderStatusPlaceholder(
    private val context: Context,
    private val resourceHelper: ResourceHelper,
    private val locationDataRepository: LocationDataRepository
) {

    /**
     * Like the other getLocalizedString properties, this reads the country code on every access,
     * so a changed location is picked up on the next read.
     */
    val connectToInternetDescription: String
        get() = resourceHelper.getLocalizedString(
            locationDataRepository.countryCode ?: "",
            R.string.order_status_connect_to_internet_description,
        )

    val connectToInternetTitle: String
        get() = resourceHelper.getLocalizedString(
            locationDataRepository.countryCode ?: "",
            R.string.order_status_connect_to_internet_title,
        )

    /**
     * Unlike the connect-to-internet title and description, the toolbar title ignores the country
     * code and uses the Context's current resources.
     */
    val connectToInternetToolbarTitle: String
        get() =
            context.getString(R.string.order_status_connect_to_internet_toolbar_title)

    val deliveryBy: String
        get() =
            context.getString(R.string.order_status_delivery_by)

    val lookingForConnectionMessage: String
        get() = resourceHelper.getLocalizedString(
            locationDataRepository.countryCode ?: "",
            R.string.order_status_looking_for_network_connection,
        )

    val noInternetConnectionMessage: String
        get() = resourceHelper.getLocalizedString(
            locationDataRepository.countryCode ?: "",
            R.string.order_status_you_do_not_have_internet_connection,
        )

    val orderCancelledTittle: String
        get() =
            context.getString(R.string.str_cancel_title)

    val orderStatusServiceErrorDescription: String
        get() =
            context.getString(R.string.order_status_service_error_description)

    val orderStatusServiceErrorTitle: String
        get() =
            context.getString(R.string.order_status_service_error_title)

    val retirementAddress: String
        get() =
            context.getString(R.string.retirement_address)

    val shippingAddress: String
        get() =
            context.getString(R.string.shipping_address)

    fun getToolbarTitle(vendorName: String): String =
        context.getString(R.string.order_status_your_order_to, vendorName)

    /**
     * Uses the personalised string only when riderName has at least one character. For example, ""
     * gives the generic rider review title, while any non-empty value, even a single space, is put
     * into the personalised text.
     */
    fun getRiderReviewTitle(riderName: String): String =
        if (riderName.isNotEmpty()) {
            context.getString(R.string.order_status_how_was_your_order_with_rider, riderName)
        } else {
            context.getString(R.string.order_status_rider_review_title)
        }
}
