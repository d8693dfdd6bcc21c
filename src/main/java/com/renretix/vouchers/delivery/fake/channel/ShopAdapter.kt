/*
 * Shows the shops as rows inflated from row_restaurant. Each row is bound with the same click
 * listener and currency that were given to the adapter.
 */
package com.renretix.vouchers.delivery.fake.channel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.utils.ui.LayoutInflaterHelper
import com.renretix.models.models.shopping.Shop
import com.renretix.vouchers.R

internal class ShopAdapter(val listener: ShopClickListener? = null, val currency: String? = null) :
    RecyclerView.Adapter<ShopViewHolder>() {
    private var shops: List<Shop> = listOf()
    private val layoutInflaterHelper = LayoutInflaterHelper()

    override fun getItemCount(): Int {
        return shops.size
    }

    fun setData(shops: List<Shop>) {
        // setData replaces the whole list and redraws every row. It does no diffing and has no
        // item animations.
        this.shops = shops
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        // The position must be within the current list, which getItemCount reports.
        holder.bindView(shops[position], listener, currency)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val view = layoutInflaterHelper.inflate(R.layout.row_restaurant, parent, false)
        return ShopViewHolder(view)
    }
}
