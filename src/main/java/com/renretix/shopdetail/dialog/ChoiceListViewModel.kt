/*
 * A choice row's name, selection and sort key, shallow-copyable through clone.
 */
package com.renretix.shopdetail.dialog

class ChoiceListViewModel(
    val name: String,
    var selected: Boolean,
    var sortingData: String,
) : Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }
}
