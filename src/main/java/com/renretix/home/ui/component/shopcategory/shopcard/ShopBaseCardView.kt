/*
 * Base card view for one shop that subclasses fill in through abstract setters. setData pushes a
 * ShopVO's name, image, delivery time, cost, badge inputs and favourite state to those setters in
 * a fixed order. Subclasses can call the shared helpers to load logos, build badge text and wire a
 * favourite toggle. The favourite state and callback are held per view, so a recycled view keeps
 * them until the next bind replaces them.
 */
package com.renretix.home.ui.component.shopcategory.shopcard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.renretix.baseui.extensions.load
import com.renretix.baseui.imageloader.implementations.RequestGlide
import com.renretix.baseui.models.ImageResource
import com.renretix.home.R
import com.renretix.home.extension.configureVisibility
import com.renretix.home.ui.vo.ShopVO

abstract class ShopBaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Current favourite state, set by initFavoriteImage and flipped on every tap of the favourite
     * icon.
     */
    private var isFavourite: Boolean = false
    /**
     * Starts as a callback that does nothing, so taps before setOnFavourite are ignored apart from
     * the icon change.
     */
    private var onFavourite: (shopId: Long, isFavourite: Boolean) -> Unit =
        { _: Long, _: Boolean -> true }

    /**
     * The card fills the parent's width and takes its height from its content.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setFavourite(imageView: AppCompatImageView, isFavorite: Boolean) {
        imageView.setImageResource(getFavoriteIcon(isFavorite))
    }

    /**
     * Returns the filled or empty heart drawable for the given state.
     */
    @DrawableRes
    internal fun getFavoriteIcon(isFavorite: Boolean) =
        if (isFavorite) R.drawable.ic_favorite_yes else R.drawable.ic_favorite_no

    abstract val layoutParam: ViewGroup.LayoutParams?

    abstract fun setHeader(shopName: String, image: ImageResource?)

    abstract fun setDeliveryTime(deliveryTime: String)

    abstract fun setDeliveryCost(cost: Double, currency: String, isPercentage: Boolean)

    abstract fun setBadge(
        isOpen: Boolean,
        willOpenLater: Boolean,
        isClosedForDemand: Boolean,
        nextHour: String,
        isNew: Boolean
    )

    abstract fun setAlphaLogo(alpha: Float)

    abstract fun hideBadge()

    abstract fun setFavourite(shopId: Long, isFavourite: Boolean = false, isLogged: Boolean = false)

    abstract fun setBadge(text: String, @ColorRes color: Int)

    /**
     * Sets the icon's visibility from the login flag, stores the initial state, draws the matching
     * icon and installs a click toggle. Calling it again replaces the listener and resets the
     * stored state.
     */
    fun initFavoriteImage(
        imageView: AppCompatImageView,
        isLogged: Boolean,
        isFavourite: Boolean,
        shopId: Long
    ) {
        imageView.configureVisibility(isLogged)
        this.isFavourite = isFavourite
        // On each tap the state is flipped first, then the icon is redrawn, then the callback gets
        // the new value. Example: stored false becomes true, the "yes" icon is shown, and
        // onFavourite(shopId, true) is called.
        imageView.setOnClickListener {
            this.isFavourite = !this.isFavourite
            setFavourite(imageView, this.isFavourite)
            onFavourite.invoke(shopId, this.isFavourite)
        }
        setFavourite(imageView, isFavourite)
    }

    /**
     * Shows image.placeholder while image.url loads with a cross-fade. It sets the loaded drawable
     * on success and image.error on failure.
     */
    fun loadImage(logo: ImageView, image: ImageResource) {
        logo.load(image.url, RequestGlide(logo.context)) {
            placeholder(image.placeholder)
            withCrossFade()
            onSuccess {
                logo.setImageDrawable(it)
            }
            onError {
                logo.setImageResource(image.error)
            }
        }
    }

    /**
     * Chooses one badge by priority. For a closed shop the order is closed-for-demand, then
     * opens-later, then plain closed. For an open shop it is new, then no badge. The parameter
     * order differs from the abstract setBadge, so arguments must be matched by name.
     */
    internal fun setBadgeText(
        isOpen: Boolean,
        isClosedForDemand: Boolean,
        willOpenLater: Boolean,
        nextHour: String,
        isNew: Boolean
    ) {
        // Resets full logo opacity first, so a recycled view dimmed by an earlier closed shop is
        // undimmed.
        setAlphaLogo(1f)
        if (!isOpen) {
            if (isClosedForDemand) {
                setBadge(
                    resources.getString(R.string.text_no_delivery_momentarily_short),
                    R.color.orange
                )
            } else if (willOpenLater) {
                // nextHour is a date-time; take hours and minutes from the time part
                val date = nextHour.split("T")[1].split(":")
                // nextHour must contain "T" followed by a time with ":", or the indexing throws.
                // Example: a value whose time part is 18:30:00 gives "18" and "30".
                val label = context.getString(R.string.text_opens_later, date[0], date[1])
                setBadge(label, R.color.orange)
            } else {
                // Only the plain-closed case dims the logo.
                setAlphaLogo(0.4f)
                setBadge(context.getString(R.string.text_my_orders_closed), R.color.error)
            }
        } else {
            if (isNew) {
                // Example: "NUEVO" is lowercased to "nuevo" and then capitalized to "Nuevo".
                val label =
                    resources.getText(R.string.text_restaurant_item_new)
                        .toString().toLowerCase().capitalize()
                setBadge(label, R.color.blue)
            } else {
                hideBadge()
            }
        }
    }

    /**
     * The favourite setup runs last and uses the shop's login flag and favourite flag.
     */
    fun setData(shop: ShopVO) {
        setHeader(shop.name, shop.image)
        setDeliveryTime(shop.deliveryTime)
        setDeliveryCost(shop.shippingAmount, shop.currency, shop.isPercentage)
        setBadge(
            shop.isOpen,
            shop.willOpenLater,
            shop.isClosedForDemand,
            shop.nextHour,
            shop.isNew
        )
        setFavourite(shop.id, shop.isFavorite, shop.isLogged)
    }

    fun setOnFavourite(onFavorite: (shopId: Long, isFavourite: Boolean) -> Unit) {
        this.onFavourite = onFavorite
    }
}
