/*
 * Shows a list of credit cards in a RecyclerView, one row per card with its last numbers,
 * expiration date and image. The list sits in a mutable field, so onBindViewHolder reads whatever
 * list was set most recently.
 */
package com.renretix.paymentui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.extensions.setImage
import com.renretix.paymentui.R
import com.renretix.paymentui.view.uimodels.CreditCardUIModel

class CreditCardAdapter(private var creditCards: List<CreditCardUIModel>) :
    RecyclerView.Adapter<CreditCardAdapter.CreditCardHolder>() {

    override fun getItemCount() = creditCards.size

    /**
     * Swaps in the whole new list and rebinds every row at once, with no per-item change tracking.
     */
    fun updateCreditCardList(list: List<CreditCardUIModel>) {
        creditCards = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.payment_method_credit_card_item, parent, false
        )
        return CreditCardHolder(v)
    }

    override fun onBindViewHolder(holder: CreditCardHolder, position: Int) {
        // Null text fields are shown as empty strings, so a recycled row does not keep the text of
        // a previous card.
        holder.view.findViewById<TextView>(R.id.tvCreditCardItemLastNumbers).text =
            creditCards[position].lastNumbers ?: ""
        holder.view.findViewById<TextView>(R.id.tvCreditCardItemExpirationDate).text =
            creditCards[position].expirationDate ?: ""
        holder.view.findViewById<ImageView>(R.id.ivCreditCard).setImage(
            creditCards[position].creditCardImageURL
        )
    }

    class CreditCardHolder(var view: View) : RecyclerView.ViewHolder(view)

}
