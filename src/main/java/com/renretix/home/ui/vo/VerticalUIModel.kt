/*
 * Wraps a vertical that may be null and builds shop-count texts by passing it, together with a
 * quantity, to the text manager.
 */
package com.renretix.home.ui.vo

import com.renretix.home.network.Vertical
import com.renretix.home.repository.VerticalTextManager

class VerticalUIModel(val vertical: Vertical?, val verticalTextManager: VerticalTextManager)  {

    fun getFoundShopsText(quantity: Int): String {
        return verticalTextManager.getFoundShopsQuantity(vertical, quantity)
    }

    fun getOpenShopsText(quantity: Int): String {
        return verticalTextManager.getOpenShopsQuantity(vertical, quantity)
    }

    /**
     * Takes the same inputs as getOpenShopsText but calls the manager's separate abtest method.
     */
    fun getOpenShopsTextAbtest(quantity: Int): String {
        return verticalTextManager.getOpenShopsTextAbtest(vertical, quantity)
    }
}
