/*
 * Keeps an optional vertical and passes it, with the given quantity, to the text manager for each
 * text request.
 */
package com.renretix.shoplist.ui.vo

import com.renretix.models.models.filter.shops.Vertical
import com.renretix.repository.verticaltext.VerticalTextManager

class VerticalUIModel (
    val vertical: Vertical?,
    val verticalTextManager: VerticalTextManager
) {
    fun getFoundShopsText(quantity: Int): String {
        return verticalTextManager.getFoundShopsQuantity(vertical, quantity)
    }

    fun getOpenShopsText(quantity: Int): String {
        return verticalTextManager.getOpenShopsQuantity(vertical, quantity)
    }

    /**
     * Takes the same inputs as getOpenShopsText but calls the manager's separate Abtest variant.
     */
    fun getOpenShopsTextAbtest(quantity: Int): String {
        return verticalTextManager.getOpenShopsTextAbtest(vertical, quantity)
    }
}
