/*
 * Lists shop category names, one card_joker_shop_category row each. For a blank name the holder
 * hides the row's container, so that entry still takes a position but shows nothing.
 */
package com.renretix.ncr.joker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible

class JokerShopCategoryAdapter : RecyclerView.Adapter<JokerShopCategoryAdapter.JokerShopCategoryViewHolder>() {

    /**
     * Null until setData is called. Until then the count is 0 and binding does nothing.
     */
    private var shopCategories: List<String>? = null

    class JokerShopCategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(shopCategory: String) {
            // Blank means empty or only whitespace, such as "  ".
            if (shopCategory.isNotBlank()) {
                itemView.findViewById<TextView>(R.id.textViewJokerShopCategory).text = shopCategory
                // The row must be made visible again because a recycled row may have been hidden
                // by an earlier blank binding.
                itemView.findViewById<LinearLayout>(R.id.linearLayoutContainerShopCategory).setVisible()
            } else {
                // The text is left unchanged here, since the whole container is gone.
                itemView.findViewById<LinearLayout>(R.id.linearLayoutContainerShopCategory).setGone()
            }
        }

    }

    override fun getItemCount(): Int = shopCategories?.size ?: 0

    fun setData(shopCategories: List<String>) {
        this.shopCategories = shopCategories
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: JokerShopCategoryViewHolder, position: Int) {
        // The null guard matches getItemCount, which reports 0 rows before any data is set.
        shopCategories?.let { holder.bind(it[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = JokerShopCategoryViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.card_joker_shop_category,
            parent,
            false
        )
    )


}
