/*
 * Fills one expiration row with the formatted amount and date from DateManager. It also shows a
 * warning and an orange icon when the expiration falls in the current week. DateManager comes
 * lazily from the Koin root scope.
 */
package com.renretix.wallet.delivery.expirations

import android.view.View
import androidx.core.content.ContextCompat
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.wallet.R
import com.renretix.wallet.delivery.commons.PagingAdapter
import com.renretix.wallet.domain.entities.Expiration
import com.renretix.wallet.infrastructure.DateManager
import kotlinx.android.synthetic.main.expiration_row.view.*
import org.koin.core.KoinComponent

class ExpirationRowViewHolder(itemView: View) : PagingAdapter.PagingViewHolder<Expiration>(itemView), KoinComponent {
    private val rootScope = getKoin().rootScope

    /**
     * Resolved on the first bind, not when the holder is built.
     */
    private val dateManager by lazy {
        rootScope.get<DateManager>()
    }

    override fun bind(item: Expiration) {
        // The pattern and both separator characters go straight to toFormatted.
        val expireAmountText = item.amount.toFormatted("\$##.##", ',', ',')
        itemView.expirationAmount.text = expireAmountText
        itemView.expirationDate.text = dateManager.getFormattedDate(item.timestamp)

        // Both branches set the warning and the tint, so a later bind on the same holder never
        // keeps the previous item's state.
        if (dateManager.isSameWeek(item.timestamp)) {
            itemView.expirationWarning.setVisible()
            itemView.expiration_icon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.orange_credit_expire))
        } else {
            itemView.expirationWarning.setGone()
            itemView.expiration_icon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.movement_green_plus_amount))
        }
    }
}
