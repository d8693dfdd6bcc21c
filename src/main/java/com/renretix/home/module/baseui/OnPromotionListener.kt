package com.renretix.home.module.baseui

/**
 * Told when a promotion is clicked or loaded, with the item the promotion carries.
 */
interface OnPromotionListener<I> {
    fun onClick(item: I)

    fun onLoad(item: I)
}
