/*
 * Orders picker view models by name, and null models or null names sort first.
 */
package com.renretix.activities.customviews.pickerdialog

internal class PickerViewModelNameComparator<T : PickerViewModel<*>?> : Comparator<T> {

    override fun compare(p1: T, p2: T): Int {

        return compareValues(p1?.name, p2?.name)
    }
}
