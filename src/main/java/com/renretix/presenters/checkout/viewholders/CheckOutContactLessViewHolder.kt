/*
 * Holds the contactless checkout row, and each bind finds the contact-less widget and calls init
 * on it again.
 */
package com.renretix.presenters.checkout.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.checkout.view.customviews.ContactLessCheckoutWidget

class CheckOutContactLessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind() {
        itemView.findViewById<ContactLessCheckoutWidget>(R.id.contact_less_widget).init()
    }

}
