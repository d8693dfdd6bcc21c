/*
 * Tip analytics events: load, amount click, submit, limit exceeded, custom selection.
 */
package com.renretix.tips.businesslogic.tracking

interface TipsTracking {
    fun tipLoaded()
    fun tipAmountClicked(amount: Int, type: TipType, action: Action)
    fun tipSubmitted()
    fun tipAmountExceeded(tipAmount: Int)
    fun tipCustomSelected()
}
