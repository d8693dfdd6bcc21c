/*
 * Binds one coupon to a list row that RecyclerView reuses. bindView first resets every view that a
 * binding may change. It then fills in the expiry text, the name, the price block and the vertical
 * colour, and finally chooses a badge style through two protected open hooks that subclasses can
 * restyle. UiUtils supplies the derived values, and the badge image URL comes from an
 * ImageUrlProvider obtained through Koin.
 */
package com.renretix.vouchers.delivery.coupon.list

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.extensions.empty
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.utils.FlavourManager
import com.renretix.vouchers.delivery.utils.UiUtils
import com.renretix.vouchers.delivery.utils.isFreeShippingNoVertical
import com.renretix.vouchers.domain.model.BusinessTypesDatum
import com.renretix.vouchers.domain.model.Coupon

import org.koin.core.KoinComponent
import org.koin.core.inject

open class CouponViewHolder @JvmOverloads constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
    KoinComponent {

    companion object {
        /**
         * This is the badge width in dp; it is converted to pixels before it goes into the image
         * URL.
         */
        private const val ICON_SIZE = 48
        /**
         * These are name sizes in sp, the unit the TextView.textSize setter takes.
         */
        const val BIG_TEXT_SIZE = 24f
        const val SMALL_TEXT_SIZE = 16f
    }

    /**
     * Koin resolves this lazily on first access, which in this class happens only in
     * setVerticalStyle.
     */
    private val imageUrlProvider: ImageUrlProvider by inject()

    /**
     * A reused row keeps whatever the previous coupon set, such as a red free-shipping title or a
     * visible badge. This method puts every view that bindView or the hooks change back to its
     * default before new data is applied.
     */
    private fun restoreDefaults() {
        itemView.apply {
            FlavourManager.setDrawable(findViewById(R.id.imageVerticalDefault), defaultVerticalImage)
            findViewById<TextView>(R.id.titleVertical).setTextColor(context.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.textViewExpiryDate).setTextColor(ContextCompat.getColor(context, R.color.details_text))
            findViewById<ImageView>(R.id.layoutVerticalBackground).setBackgroundColor(Color.parseColor(UiUtils.resolveVerticalColor("")))
            findViewById<LinearLayout>(R.id.layoutPrice).setVisible(false)
            findViewById<TextView>(R.id.textViewName).textSize = SMALL_TEXT_SIZE
            findViewById<TextView>(R.id.titleVertical).setVisible(false)
            findViewById<TextView>(R.id.titleVertical).text = String.empty()
            findViewById<TextView>(R.id.textPercentageOff).setGone()
            findViewById<ImageView>(R.id.imageVerticalDefault).setVisible()
            findViewById<ImageView>(R.id.imageVertical).setVisible(false)
        }
    }

    @SuppressLint("SetTextI18n")
    open fun bindView(coupon: Coupon, listener: CouponClickListener?) {
        restoreDefaults()

        // A coupon expiring today shows the hour in a highlight colour. Any other date shows the
        // formatted day in the colour restored above.
        if (UiUtils.isToday(coupon.expiryDateTimestamp)) {
            itemView.apply {
                findViewById<TextView>(R.id.textViewExpiryDate).setTextColor(ContextCompat.getColor(context, R.color.default_vertical_text))
                findViewById<TextView>(R.id.textViewExpiryDate).text = Html.fromHtml(context.getString(
                    R.string.str_expiry_date_today,
                    UiUtils.getFormattedHour(coupon.expiryDateTimestamp, context),
                ))
            }
        } else {
            itemView.apply {
                findViewById<TextView>(R.id.textViewExpiryDate).text = Html.fromHtml(context.getString(R.string.str_expiry_date_other, UiUtils.getFormattedDay(coupon.expiryDateTimestamp, coupon.expiryDate)))
            }
        }
        itemView.apply {
            findViewById<TextView>(R.id.textViewName).text = coupon.title

            // The listener is set again on every bind, so a click reports the coupon currently
            // shown. With a null listener the click does nothing.
            setOnClickListener {
                listener?.onClicked(coupon)
            }

            val couponHolderValues = UiUtils.getCouponHolderValues(coupon)

            findViewById<TextView>(R.id.textViewName).textSize = if(couponHolderValues.shouldUseBigNameSize) BIG_TEXT_SIZE else SMALL_TEXT_SIZE
            findViewById<LinearLayout>(R.id.layoutPrice).setVisible(couponHolderValues.shouldShowPrice)
            findViewById<TextView>(R.id.textCurrency).text = couponHolderValues.currency
            findViewById<TextView>(R.id.textAmount).text = couponHolderValues.amount
            findViewById<TextView>(R.id.textPercentageOff).setVisible(couponHolderValues.shouldShowPercentageOff)
            findViewById<ImageView>(R.id.layoutVerticalBackground).setBackgroundColor(Color.parseColor(UiUtils.getVerticalColor(coupon)))

            // The free-shipping-without-vertical case wins. Otherwise a vertical badge is drawn
            // only for exactly one business type; with null data, none, or two or more, the hidden
            // title and default image from restoreDefaults stay.
            if (coupon.isFreeShippingNoVertical()) {
                setFreeShippingNoVerticalStyle()
            } else {
                coupon.businessTypesData?.let { businessType ->
                    if (businessType.size == 1)
                        setVerticalStyle(businessType.first())
                }
            }

        }
    }

    protected open fun setFreeShippingNoVerticalStyle() {
        itemView.apply {
            findViewById<TextView>(R.id.titleVertical).text = context.getString(R.string.str_free_shipping_title)
            findViewById<TextView>(R.id.titleVertical).setTextColor(context.resources.getColor(R.color.red))
            findViewById<TextView>(R.id.titleVertical).setVisible()
            findViewById<ImageView>(R.id.imageVerticalDefault).setVisible(false)
            findViewById<ImageView>(R.id.imageVertical).setVisible()

            findViewById<ImageView>(R.id.imageVertical).setImageResource(R.drawable.ic_free_shipping)
        }
    }

    protected open fun setVerticalStyle(businessType: BusinessTypesDatum) {
        itemView.apply {
            findViewById<TextView>(R.id.titleVertical).text = businessType.name
            findViewById<TextView>(R.id.titleVertical).setVisible()
            findViewById<ImageView>(R.id.imageVerticalDefault).setVisible(false)
            findViewById<ImageView>(R.id.imageVertical).setVisible()

            // This requests the business type's image at a width of 48 dp converted to pixels. It
            // loads into the same view that setFreeShippingNoVerticalStyle fills with a drawable.
            Glide.with(context)
                .load(imageUrlProvider.getDHGenericWithWidth(businessType.image, UiUtils.dpToPixels(ICON_SIZE)))
                .into(findViewById<ImageView>(R.id.imageVertical))
        }
    }

    /**
     * This is the name restoreDefaults passes to FlavourManager.setDrawable for the default badge,
     * and subclasses can override it.
     */
    open val defaultVerticalImage: String
        get() = "default_logo_big"

    open val defaultVoucherBackground: String
        get() = "background_default_voucher"
}
