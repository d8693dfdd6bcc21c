package com.renretix.home.ui.component.base.carousel

/**
 * A carousel item renderer that reports clicks on its items.
 */
interface OnActionItem<T> {
    fun setOnAction(onAction: (T) -> Unit)
}
