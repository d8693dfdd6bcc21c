package com.renretix.detail.views.adapter.viewholder

/**
 * Clicks on a second layer row: the row needs the age check first, can be shown, or expands to
 * load its sections.
 */
interface SecondLayerItemOnClick<T> {
    fun onAgeValidationRequired(category: T)
    fun onShow(item: T)
    fun onExpand(position: Int, item: T)
}
