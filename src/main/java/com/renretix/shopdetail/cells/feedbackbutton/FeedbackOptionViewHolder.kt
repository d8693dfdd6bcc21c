/*
 * Binds one feedback option to its row: the text, the checkbox state, and a dimmed look with
 * tertiary text when the option is disabled. Taps on the row or its text view call the callback
 * set through setOnClickOption, which the adapter supplies when it creates the holder.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.models.models.shopdetail.FeedbackButtonMessage

internal class FeedbackOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var onClickOption: ((FeedbackButtonMessage) -> Unit)? = null
    private val DISABLE_ALPHA = 0.5f
    private val ENABLE_ALPHA = 1.0f

    fun bind(model: FeedbackButtonMessage) {
        itemView.findViewById<TextView>(R.id.textViewFeedbackMessage).run {
            text = model.text
            // The listener reads isDisable on the captured model at tap time, not at bind time, so
            // it follows later in-place changes to that object. Taps on disabled options do
            // nothing.
            itemView.setOnClickListener {
                if (!model.isDisable)
                    onClickOption?.invoke(model)
            }
            // The text view gets the same handler, so a tap on the text also goes through the
            // disabled check.
            setOnClickListener {
                if (!model.isDisable)
                    onClickOption?.invoke(model)
            }
        }
        // Both run on every bind because holders are reused and must overwrite the previous item's
        // look.
        setSelected(model.isSelected)
        setDisable(model.isDisable)
    }

    private fun setSelected(isSelected: Boolean) {
        itemView.findViewById<CheckBox>(R.id.checkboxFeedbackMessageSelected).run {
            this.isChecked = isSelected
        }
    }

    /**
     * Disabled rows get checkbox alpha 0.5 and the tertiary style, enabled rows get alpha 1.0 and
     * the primary style. Both branches set every property, so a recycled row never keeps the other
     * state.
     */
    private fun setDisable(isDisable: Boolean) {
        if (isDisable) {
            itemView.findViewById<CheckBox>(R.id.checkboxFeedbackMessageSelected).run {
                this.alpha = DISABLE_ALPHA
            }
            itemView.findViewById<TextView>(R.id.textViewFeedbackMessage).run {
                setTextAppearance(
                    itemView.context,
                    R.style.text_view_tertiary_regular_fourteen)
            }
        } else {
            itemView.findViewById<CheckBox>(R.id.checkboxFeedbackMessageSelected).run {
                this.alpha = ENABLE_ALPHA
            }
            itemView.findViewById<TextView>(R.id.textViewFeedbackMessage).run {
                setTextAppearance(
                    itemView.context,
                    R.style.text_view_primary_regular_fourteen)
            }
        }
    }

    fun setOnClickOption(onClickOption: ((FeedbackButtonMessage) -> Unit)?) {
        this.onClickOption = onClickOption
    }
}
