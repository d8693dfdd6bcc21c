/*
 * Fills one picker row from a view model: the name text, and a tick image whose drawable and
 * visibility follow isSelected. Tapping the row sends that view model to the callback.
 */
package com.renretix.activities.customviews.pickerdialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.extensions.ViewUtils

class PickerViewHolder<T>(itemView: View, var fontsUtil: FontsUtil) : RecyclerView.ViewHolder(itemView) {

    fun bindView(viewModel: PickerViewModel<T>, callback: PickerItemsAdapter.ItemPickerCallback<T>) {
        itemView.findViewById<TextView>(R.id.textViewAreaName).text = viewModel.name
        if (viewModel.isSelected) {
            itemView.findViewById<ImageView>(R.id.imageViewAreaTick).setImageResource(R.drawable.image_icon_tick_on)
            ViewUtils.setVisible(itemView.findViewById<ImageView>(R.id.imageViewAreaTick))
        } else {
            itemView.findViewById<ImageView>(R.id.imageViewAreaTick).setImageResource(R.drawable.image_icon_tick_off)
            // Unselected rows get the off drawable but are hidden, so only selected rows show a
            // tick.
            ViewUtils.setGone(itemView.findViewById<ImageView>(R.id.imageViewAreaTick))
        }
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        itemView.setOnClickListener { callback.onItemPicked(viewModel) }
    }
}
