/*
 * Shows a list of JokerInfoEnum entries, one card_joker_info row per entry, and
 * JokerInfoViewHolder.bind fills each row.
 */
package com.renretix.ncr.joker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.ncr.joker.enums.JokerInfoEnum

class JokerInfoAdapter : RecyclerView.Adapter<JokerInfoViewHolder>() {

    /**
     * Starts empty, so the item count is 0 until setData is called.
     */
    private var data: List<JokerInfoEnum> = mutableListOf()

    override fun getItemCount(): Int = data.size

    fun setData(data: List<JokerInfoEnum>) {
        // Keeps the given list object itself, and notifyDataSetChanged then redraws every row.
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: JokerInfoViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = JokerInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_joker_info, parent, false))

}
