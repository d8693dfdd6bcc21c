/*
 * Fills one info card with an entry's title, description and icon.
 */
package com.renretix.ncr.joker.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.ncr.joker.enums.JokerInfoEnum

class JokerInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looks up all three views on every call, so the item layout must contain all three ids. If
     * one is missing, findViewById returns null and the call throws.
     */
    fun bind(info: JokerInfoEnum) {
        itemView.findViewById<TextView>(R.id.textViewInfoTitle).setText(info.title)
        itemView.findViewById<TextView>(R.id.textViewInfoDescription).setText(info.description)
        itemView.findViewById<ImageView>(R.id.imageViewInfo).setImageResource(info.icon)
    }

}
