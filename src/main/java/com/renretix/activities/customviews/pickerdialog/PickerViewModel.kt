package com.renretix.activities.customviews.pickerdialog

/**
 * One row of a PickerDialog: the item, shown by its text, and whether it is the selected one.
 */
class PickerViewModel<T>(val item: T, val isSelected: Boolean) {

    val name: String
        get() = item.toString()
}
