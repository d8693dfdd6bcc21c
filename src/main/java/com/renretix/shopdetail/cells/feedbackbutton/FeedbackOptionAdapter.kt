/*
 * Shows the feedback options in a RecyclerView, one card_feedback_message row per item, and
 * forwards taps through a callback that each new holder receives.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.models.models.shopdetail.FeedbackButtonMessage

internal class FeedbackOptionAdapter : RecyclerView.Adapter<FeedbackOptionViewHolder>() {
    private var data: List<FeedbackButtonMessage>? = null
    private var onClickOption: ((FeedbackButtonMessage) -> Unit)? = null

    /**
     * Replaces both the list and the callback, then rebinds all rows. The callback is handed over
     * only in onCreateViewHolder, so holders created earlier keep the one they got.
     */
    fun loadData(data: List<FeedbackButtonMessage>? = null, onClickOption: ((FeedbackButtonMessage) -> Unit)? = null) {
        this.data = data
        this.onClickOption = onClickOption
        notifyDataSetChanged()
    }

    /**
     * Swaps the list but keeps the current callback, then rebinds every row.
     */
    fun updateItems(data: List<FeedbackButtonMessage>? = null) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackOptionViewHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(
            R.layout.card_feedback_message, parent, false)
        return FeedbackOptionViewHolder(viewItem).apply { setOnClickOption(onClickOption) }
    }

    /**
     * A null list gives zero rows, so binding never indexes into it.
     */
    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: FeedbackOptionViewHolder, position: Int) {
        data?.let {
            holder.bind(it[position])
        }
    }
}
