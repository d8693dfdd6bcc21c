package com.renretix.baseui.components.adapters.pager

/**
 * Told when a page is first shown and when it is clicked.
 */
interface PageItemListener<M> {

    fun onItemLoaded(item: M, position: Int)

    fun onItemClick(item: M)
}
