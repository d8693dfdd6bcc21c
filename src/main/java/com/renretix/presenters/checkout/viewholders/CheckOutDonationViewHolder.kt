package com.renretix.presenters.checkout.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.donation.view.customviews.DonationActionView

class CheckOutDonationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        // The widget is initialised once here rather than on every bind
        itemView.findViewById<DonationActionView>(R.id.checkoutDonationWidget).init()
    }

    /**
     * Nothing to do here. A recycled holder keeps the state that init gave it.
     */
    fun bind() {}

}
