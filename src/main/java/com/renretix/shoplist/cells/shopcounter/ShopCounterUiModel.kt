/*
 * Holds the data for a counter row. toString puts the count before the lowercased title, so 3 and
 * "Shops" give "3 shops".
 */
package com.renretix.shoplist.cells.shopcounter

import com.renretix.models.extensions.empty
import java.util.Locale

data class ShopCounterUiModel(
    val title: String = String.empty(),
    val titleResource: Int = 0,
    val count: Int = 0,
) {
    override fun toString(): String {
        return "$count ${title.lowercase(Locale.getDefault())}"
    }
}
