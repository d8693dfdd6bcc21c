/*
 * Fills a partner row layout with the item's name, image, rating, delivery time and click handler,
 * and gives subclasses protected helpers to fill and restyle the dynamic information row. bind
 * runs these steps and then shows or hides the dynamic row according to enableDynamicContainer,
 * which is false here. Subclasses call super.bind first and then write into the row, so their text
 * and style replace whatever the base left there. The companion inflates the shared binding so
 * subclasses can build on the same layout.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.launcher.R
import com.renretix.launcher.databinding.ItemPartnerWithRatingBinding
import com.renretix.launcher.view.adapter.viewholder.base.PartnerAffordableViewHolder
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import java.util.Locale

/**
 * Partner view holder with rating; subclasses customize the dynamic information row.
 */
open class DefaultPartnerAffordableViewHolder(
    viewBinding: ItemPartnerWithRatingBinding,
) : PartnerAffordableViewHolder<ItemPartnerWithRatingBinding>(viewBinding) {
    /**
     * Resolved lazily on first use and then reused for every later bind of this holder.
     */
    private val dynamicInformationContainer: View by lazy { viewBinding.layoutPartnerDynamicInfo.dynamicParentContainer }

    override fun bind(
        item: PartnerItemUiModel,
        onClick: (PartnerItemUiModel) -> Unit,
    ) {
        viewBinding.textPartnerName.text = item.name
        with(viewBinding) { setImage(containerImagePartner, item) }
        setRating(item)
        // Visibility is set on every bind from the overridable flag, so each subclass decides
        // whether its row appears.
        dynamicInformationContainer.setVisible(enableDynamicContainer())
        setDeliveryTime(viewBinding.layoutEstimateDeliveryTime, item)
        viewBinding.clickableView.setOnClickListener { onClick(item) }
    }

    private fun setRating(item: PartnerItemUiModel) {
        with(viewBinding.ratingContainerInclude) {
            // Locale.US keeps a dot as the decimal separator, so a score of 4.56 shows as "4.6"
            // whatever the device locale.
            textRatingValue.text =
                String.format(Locale.US, RATING_FORMAT, item.score)
            // A score of zero or below hides the whole rating container.
            ratingContainer.setVisible(item.score > 0)
        }
    }

    /**
     * Shows the single-line row, hides the multi-part info and the icon, and fills the template
     * with the percentage; a discount of 20 passes "20%".
     */
    protected fun setDiscountStyle(discount: Int) {
        with(viewBinding.layoutPartnerDynamicInfo) {
            defaultRowContainer.setVisible()
            dynamicInfoContainer.setGone()
            imageIcon.setGone()
            textSingleItem.text = viewContext.getString(R.string.template__discount_text, "$discount%")
        }
    }

    /**
     * Shows the single-line row with the given icon image and string resource, and hides the
     * multi-part info.
     */
    protected fun setExtraInfo(
        @DrawableRes icon: Int,
        @StringRes text: Int,
    ) {
        with(viewBinding.layoutPartnerDynamicInfo) {
            defaultRowContainer.setVisible()
            dynamicInfoContainer.setGone()
            imageIcon.setImageResource(icon)
            textSingleItem.setText(itemView.context.getString(text))
        }
    }

    /**
     * Color and font are applied on every call, but text is replaced only when a string resource
     * is given.
     */
    protected fun setStyle(
        view: TextView,
        @StringRes text: Int = RES_ERROR,
        @ColorRes color: Int,
        @FontRes font: Int,
    ) {
        if (text != RES_ERROR) view.setText(text)
        view.setTextColor(ContextCompat.getColor(view.context, color))
        view.typeface = ResourcesCompat.getFont(view.context, font)
    }

    open fun enableDynamicContainer(): Boolean = false

    companion object {
        private const val RATING_FORMAT = "%.1f"
        /**
         * Sentinel for "no text given", so setStyle keeps the view's current text.
         */
        private const val RES_ERROR = -1

        fun from(parent: ViewGroup) = DefaultPartnerAffordableViewHolder(itemPartnerWithRatingBinding(parent))

        /**
         * The parent is passed only for its layout params; false leaves attaching the view to the
         * caller.
         */
        fun itemPartnerWithRatingBinding(parent: ViewGroup): ItemPartnerWithRatingBinding {
            val inflater = LayoutInflater.from(parent.context)
            return ItemPartnerWithRatingBinding.inflate(inflater, parent, false)
        }
    }
}
