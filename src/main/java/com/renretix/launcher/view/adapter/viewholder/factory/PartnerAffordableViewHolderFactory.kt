/*
 * Maps swim-lane items to integer view types, builds the matching RecyclerView holder for each
 * view type, and binds items to holders. An adapter is expected to call viewType, then factory
 * with the returned number, then bind with the same item. The type chosen by viewType has to match
 * the item class that bind checks for: partner card types get partner holders, and FOOTER gets the
 * footer holder. A holder and item pair that does not match is ignored rather than rejected. For
 * example, a DISCOUNT item gives 302, factory builds a DiscountPartnerAffordableViewHolder, and
 * bind then hands it the PartnerItemUiModel.
 */
package com.renretix.launcher.view.adapter.viewholder.factory

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.launcher.businesslogic.entities.TypeOfCard
import com.renretix.launcher.view.adapter.viewholder.DefaultPartnerAffordableViewHolder
import com.renretix.launcher.view.adapter.viewholder.DeliveryPartnerAffordableViewHolder
import com.renretix.launcher.view.adapter.viewholder.DiscountPartnerAffordableViewHolder
import com.renretix.launcher.view.adapter.viewholder.FavoritePartnerAffordableViewHolder
import com.renretix.launcher.view.adapter.viewholder.FooterSwimLaneViewHolder
import com.renretix.launcher.view.adapter.viewholder.OnlinePaymentPartnerAffordableViewHolder
import com.renretix.launcher.view.uimodels.FooterItemUiModel
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneDataItem

object PartnerAffordableViewHolderFactory {

    /**
     * These view-type numbers must stay distinct, because factory picks the holder by value alone.
     */
    private const val FAVORITE = 300
    private const val DISCOUNT = 302
    private const val DEFAULT = 301
    private const val DELIVERY = 303
    private const val PAYMENT = 304
    private const val FOOTER = 400

    fun viewType(item: SwimLaneDataItem?, defaultViewType: Int): Int {

        // A null item skips the mapping and returns the caller's defaultViewType unchanged.
        item?.let { swimLaneDataItem ->
            return when (swimLaneDataItem.typeOfCard) {
                TypeOfCard.FAVORITES -> FAVORITE
                TypeOfCard.DISCOUNT -> DISCOUNT
                TypeOfCard.DEFAULT -> DEFAULT
                TypeOfCard.RENRETIX_DELIVERY -> DELIVERY
                TypeOfCard.PAYMENT_METHODS -> PAYMENT
                TypeOfCard.FOOTER -> FOOTER
            }
        }
        return defaultViewType
    }

    /**
     * Binds nothing when the item is neither a partner nor a footer model. The default onClick
     * ignores clicks.
     */
    fun bind(
        holder: RecyclerView.ViewHolder,
        item: SwimLaneDataItem?,
        onClick: (SwimLaneDataItem) -> Unit = {}
    ) {
        if (item is PartnerItemUiModel) {
            bindPartnerItem(holder, item) { onClick(it) }
        } else if (item is FooterItemUiModel) {
            bindFooterItem(holder, item) { onClick(it) }
        }
    }

    /**
     * DEFAULT (301) has no branch of its own and reaches the else branch, as does any other
     * unknown number, such as a defaultViewType passed to viewType.
     */
    fun factory(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FAVORITE -> FavoritePartnerAffordableViewHolder.from(parent)
            DISCOUNT -> DiscountPartnerAffordableViewHolder.from(parent)
            DELIVERY -> DeliveryPartnerAffordableViewHolder.from(parent)
            PAYMENT -> OnlinePaymentPartnerAffordableViewHolder.from(parent)
            FOOTER -> FooterSwimLaneViewHolder.from(parent)
            else -> DefaultPartnerAffordableViewHolder.from(parent)
        }
    }

    private fun bindFooterItem(
        holder: RecyclerView.ViewHolder,
        item: FooterItemUiModel,
        onClick: (FooterItemUiModel) -> Unit
    ) {
        // A footer item bound to any holder other than a FooterSwimLaneViewHolder is silently
        // skipped.
        when (holder) {
            is FooterSwimLaneViewHolder -> holder.bind(item, onClick)
        }
    }

    private fun bindPartnerItem(
        holder: RecyclerView.ViewHolder,
        item: PartnerItemUiModel?,
        onClick: (PartnerItemUiModel) -> Unit
    ) {
        item ?: return

        // A holder class that is not listed here leaves the item unbound, with no error.
        when (holder) {
            is FavoritePartnerAffordableViewHolder -> holder.bind(item, onClick)
            is DiscountPartnerAffordableViewHolder -> holder.bind(item, onClick)
            is DeliveryPartnerAffordableViewHolder -> holder.bind(item, onClick)
            is OnlinePaymentPartnerAffordableViewHolder -> holder.bind(item, onClick)
            is DefaultPartnerAffordableViewHolder -> holder.bind(item, onClick)
        }
    }

}
