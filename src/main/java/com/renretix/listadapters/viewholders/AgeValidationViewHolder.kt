/*
 * Holds a row with an age validation button, and bind attaches the caller's listener to that
 * button.
 */
package com.renretix.listadapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R

class AgeValidationViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(onValidateAgeClicked: View.OnClickListener) {
        // The button is looked up again on every bind instead of being kept in a field.
        val button = itemView.findViewById<TextView>(R.id.validateAgeButton)
        button.setOnClickListener(onValidateAgeClicked)
    }
}
