/*
 * Small shop card that fills a ShopBaseCardView's slots (badge, logo, delivery cost and time,
 * favourite toggle) from its own inflated layout. Each override pulls one child view from the
 * binding and hands it to a base-class helper or to an extension function. setHeader loads only
 * the logo, so shopName is never shown on this card.
 */
package com.renretix.home.ui.component.shopcategory.shopcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.renretix.baseui.models.ImageResource
import com.renretix.home.databinding.ItemSmallCardShopBinding
import com.renretix.home.extension.hide
import com.renretix.home.extension.setTextWithColor
import com.renretix.home.extension.show

internal class ShopSmallCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShopBaseCardView(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the card's children become children of this view as
     * soon as the object is built.
     */
    private val _binding = ItemSmallCardShopBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Full width, height following content. A parent that sets its own LayoutParams when
        // adding the view replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Gives the base class the view's current LayoutParams, which can be null before any are set.
     */
    override val layoutParam: ViewGroup.LayoutParams?
        get() = layoutParams

    override fun hideBadge() {
        with(_binding.badge) {
            hide()
        }
    }

    override fun setAlphaLogo(amount: Float) {
        with(_binding.logo) {
            alpha = amount
        }
    }

    /**
     * Sets text and color, then makes the badge visible again, undoing any earlier hideBadge call
     * on a reused card.
     */
    override fun setBadge(text: String, color: Int) {
        with(_binding.badge) {
            setTextWithColor(text, color)
            show()
        }
    }

    override fun setDeliveryCost(cost: Double, currency: String, dfpEnabled: Boolean) {
        with(_binding.deliveryCost) {
            setDeliveryCostInfo(cost, dfpEnabled, currency)
        }
    }

    override fun setDeliveryTime(deliveryTime: String) {
        with(_binding.deliveryTime) {
            setDeliveryTimeInfo(deliveryTime)
        }
    }

    override fun setFavourite(shopId: Long, isFavorite: Boolean, showMarkAsFavourite: Boolean) {
        with(_binding.favourite) {
            initFavoriteImage(this, showMarkAsFavourite, isFavorite, shopId)
        }
    }

    /**
     * A null logo skips loading, so the logo view keeps whatever image it showed before.
     */
    override fun setHeader(shopName: String, logo: ImageResource?) {
        logo?.let {
            with(_binding.logo) {
                loadImage(this, it)
            }
        }
    }

    /**
     * Leaves the choice of badge text to the base class's setBadgeText. Its arguments go in the
     * order isOpen, closedForNow, typeHour, not in this method's order.
     */
    override fun setBadge(isOpen: Boolean, typeHour: Boolean, closedForNow: Boolean, nextHour: String, isNew: Boolean) {
        setBadgeText(isOpen, closedForNow, typeHour, nextHour, isNew)
    }
}
