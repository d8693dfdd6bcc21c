package com.renretix.shoplist.view.uimodels.infocard

import androidx.annotation.StringRes

import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.stamps.Stamp

/**
 * Model for the content section of the shop info card.
 *
 * @property paymentMethods Available payment methods for this shop
 * @property channels Channels available for this shop
 * @property discount Discount value
 * @property stamps Stamps information, if applicable
 * @property restaurantChannelIds Channel IDs of the restaurant
 * @property discountTag String resource ID for the discount tag
 */
class ContentUiModel @JvmOverloads constructor(
    val paymentMethods: ArrayList<PaymentMethod>,
    val channels: List<Channel>,
    val discount: Int,
    var stamps: Stamp?,
    val restaurantChannelIds: ArrayList<Int>,
    @StringRes val discountTag: Int
)
