/*
 * Shows joker offers in a RecyclerView and passes each row the shared currency symbol, category
 * flag, selected offer id and blocked state. setData replaces the list and these display settings
 * together. Changing the selection or the blocked state redraws every row.
 */
package com.renretix.ncr.joker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.models.extensions.empty
import com.renretix.models.models.joker.JokerOffer

import org.koin.core.KoinComponent

class OffersAdapter : RecyclerView.Adapter<OffersViewHolder>(), KoinComponent {

    private var data: List<JokerOffer> = mutableListOf()
    private var currencySymbol = String.empty()
    private var flagShowShopCategories: Boolean = false

    var onClick: (JokerOffer) -> Unit = {}
    /**
     * Starts at -1 and is passed unchanged to each row's bind.
     */
    var selectOffer: Long = -1L
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var blockedOffer: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    fun setData(data: List<JokerOffer>, currencySymbol: String, flagShowShopCategories: Boolean) {
        this.data = data
        this.currencySymbol = currencySymbol
        this.flagShowShopCategories = flagShowShopCategories
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OffersViewHolder, position: Int) {
        holder.bind(
            model = data[position],
            currencySymbol = currencySymbol,
            offerSelected = selectOffer,
            flagShowShopCategories = flagShowShopCategories,
            blockedOffer = blockedOffer
        )
    }

    /**
     * onClick is handed to each holder when it is created, so it must be assigned before rows are
     * first laid out. Holders that already exist keep the earlier lambda.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OffersViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.card_joker_offers,
                parent,
                false
            ),
            onClick = onClick
        )
}
