package com.renretix.home.ui.component.empty

/**
 * The row shown when a search finds no shop. With no title and no description it is the default
 * one, which the view swaps for its own empty message.
 */
class EmptySearchUiModel(val title: String = "", val description: String = "") {
    val isDefault: Boolean
        get() = title.isEmpty() && description.isEmpty()
}
