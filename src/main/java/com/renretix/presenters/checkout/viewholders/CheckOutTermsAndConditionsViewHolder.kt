/*
 * Binds the checkout's terms-and-conditions row from the shared checkout state repository and
 * writes the user's checkbox choice back to it. On each bind, a click listener copies the box's
 * checked state into the repository. The row is then shaped from the repository's terms model: an
 * already approved latest version hides the box and forces the flag to true, and otherwise the box
 * shows the stored flag. The holder passes itself to the terms component as the link callback and
 * forwards both link clicks to the injected callback.
 */
package com.renretix.presenters.checkout.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.presenters.terms.api.TermsAndConditionsCallbackClick
import com.renretix.presenters.terms.api.TermsAndConditionsComponent

/**
 *View Holder for the terms and conditions checkbox in the checkout
 */
class CheckOutTermsAndConditionsViewHolder(
        itemView: View,
        var termsAndConditionsComponent: TermsAndConditionsComponent,
        var checkoutStateRepository: CheckoutStateRepository,
        var termsAndConditionsCallbackClick: TermsAndConditionsCallbackClick
) : RecyclerView.ViewHolder(itemView), TermsAndConditionsCallbackClick {

    fun bind() {
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
            checkoutStateRepository.isTermsAndConditionsChecked = itemView.findViewById<CheckBox>(R.id.checkbox).isChecked
        }
        val termsAndConditionsModel = checkoutStateRepository.termsAndConditions
        // With no terms model none of the following runs, so the checkbox and text keep whatever
        // state they already had.
        if (termsAndConditionsModel != null) {
            if (termsAndConditionsModel.haveLatestVersionAproved) {
                itemView.findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
                checkoutStateRepository.isTermsAndConditionsChecked = true
            } else {
                itemView.findViewById<CheckBox>(R.id.checkbox).visibility = View.VISIBLE
                // The == true comparison turns a null flag into an unchecked box.
                itemView.findViewById<CheckBox>(R.id.checkbox).isChecked =
                        checkoutStateRepository.isTermsAndConditionsChecked == true
            }
            itemView.findViewById<TextView>(R.id.textView).text = termsAndConditionsComponent.getTextToShow(
                    checkoutStateRepository.termsAndConditions, this)
            itemView.findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
            // Without LinkMovementMethod the clickable spans in the text would not react to taps.
            itemView.findViewById<TextView>(R.id.textView).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun termsAndConditionsClicked(termsAndConditionsModel: TermsAndConditionsModel) {
        termsAndConditionsCallbackClick.termsAndConditionsClicked(termsAndConditionsModel)
    }

    override fun policyClicked(termsAndConditionsModel: TermsAndConditionsModel) {
        termsAndConditionsCallbackClick.policyClicked(termsAndConditionsModel)
    }
}
