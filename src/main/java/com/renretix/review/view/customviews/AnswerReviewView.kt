/*
 * Shows a prompt's choices as a vertical column of check boxes and keeps the checked ones in the
 * order they were checked. init replaces the boxes and starts an empty selection. Checking a box
 * reports it to the listener, while unchecking only removes it from the selection. restoreDefaults
 * empties the view and the delay state until the next init.
 */
package com.renretix.review.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.renretix.review.businesslogic.entities.Choice

/** The answers of a survey prompt as pills the user turns on and off. */
class AnswerReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Both methods run, in this order, each time a box is checked: the first gets the choice's
     * value, the second gets its text.
     */
    interface SelectedTextListener {
        fun onItemDelayClick(selectedText: String)
        fun onSelectOption(isDelayPills: Boolean, radioButtonSelect: String, selectText: String)
    }

    var choices: List<Choice> = emptyList()
        private set
    private val selectedChoices = mutableListOf<Choice>()
    private var selectedTextListener: SelectedTextListener? = null
    private var radioButtonSelect = ""
    private var isRider = false
    private var previousSelectText = false
    private var delayPill: String? = null

    init {
        orientation = VERTICAL
    }

    fun init(choices: List<Choice>, isRider: Boolean, selectedTextListener: SelectedTextListener) {
        this.choices = choices
        this.isRider = isRider
        this.selectedTextListener = selectedTextListener
        // Removing the old boxes does not uncheck them, so they fire no callbacks; the old
        // selection is cleared here instead.
        selectedChoices.clear()
        removeAllViews()
        choices.forEach { choice ->
            addView(CheckBox(context).apply {
                text = choice.text
                setOnCheckedChangeListener { _, checked -> onChoiceChanged(choice, checked) }
            })
        }
    }

    private fun onChoiceChanged(choice: Choice, checked: Boolean) {
        if (checked) {
            selectedChoices.add(choice)
            selectedTextListener?.onItemDelayClick(choice.value)
            // isDelayPills is true once setIsDelayPills got a non-null pill. radioButtonSelect is
            // the last value set, and is empty until then.
            selectedTextListener?.onSelectOption(delayPill != null, radioButtonSelect, choice.text)
        } else {
            selectedChoices.remove(choice)
        }
    }

    /**
     * Returns a copy, so later checks do not change a list already handed out.
     */
    fun getSelectedChoice(): List<Choice> = selectedChoices.toList()

    /** Drops the choices and the selection; init shows the next ones. */
    fun restoreDefaults() {
        // The listener and radioButtonSelect keep their values.
        choices = emptyList()
        selectedChoices.clear()
        delayPill = null
        previousSelectText = false
        removeAllViews()
    }

    fun setRadioButtonSelect(radioButtonSelect: String) {
        this.radioButtonSelect = radioButtonSelect
    }

    fun setPreviousSelectText(previousSelectText: Boolean) {
        this.previousSelectText = previousSelectText
    }

    /** The pill of the prompt before the delayed one; its presence marks these as delay pills. */
    fun setIsDelayPills(delayPill: String?) {
        this.delayPill = delayPill
    }
}
