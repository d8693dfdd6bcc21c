/*
 * Shows a fixed list of SimpleDetailItem values in a RecyclerView, one CustomDetailItemViewHolder
 * per row, bound by position.
 */
package com.renretix.listadapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.listadapters.viewholdermodels.SimpleDetailItem
import com.renretix.listadapters.viewholders.CustomDetailItemViewHolder

class CustomDetailAdapter(val items: List<SimpleDetailItem>) :
    RecyclerView.Adapter<CustomDetailItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CustomDetailItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * viewType is ignored because every row uses the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomDetailItemViewHolder {
        return CustomDetailItemViewHolder(parent)
    }
}
