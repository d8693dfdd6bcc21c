package com.renretix.shopdetail.dialog

/**
 * Told when one choice of a MultipleChoiceDialog list is tapped.
 */
interface ItemChoiceClickListener {
    fun onItemChoiceClick(item: Any)
}
