/*
 * Stores and reads one optional Vertical in a Bundle, under the key held in VERTICAL.
 */
package com.renretix.shoplist.wrappers

import android.os.Bundle
import com.renretix.models.models.filter.shops.Vertical

class SaveInstanceWrapper(val outState: Bundle) {

    /**
     * Read once at creation, so saveData leaves it unchanged; a missing or non-Vertical value
     * gives null.
     */
    val vertical: Vertical? = this.outState.getSerializable(VERTICAL) as? Vertical

    fun saveData(vertical: Vertical?): SaveInstanceWrapper {
        this.outState.putSerializable(VERTICAL, vertical)
        return this
    }

    companion object {
        private const val VERTICAL = "vertical"
    }
}
