/*
 * A radio button that can be unchecked by tapping it a second time, so a tip choice can be
 * withdrawn.
 */
package com.renretix.tips.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton

internal class TipSelectionButton : AppCompatRadioButton {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // Tapping an already checked button inside a RadioGroup unchecks it.
    override fun toggle() {
        if (isChecked && parent is RadioGroup) {
            (parent as RadioGroup).clearCheck()
        } else {
            // When unchecked, or when the parent is not a RadioGroup, a tap only checks the
            // button.
            isChecked = true
        }
    }
}
