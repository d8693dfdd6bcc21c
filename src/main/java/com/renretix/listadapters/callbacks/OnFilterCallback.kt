package com.renretix.listadapters.callbacks

/**
 * Callbacks of filtered lists.
 */
interface OnFilterCallback {

    /**
     * Told how many items a filter left.
     */
    interface OnFilterListener {

        fun onFilterClick(size: Int)
    }
}
