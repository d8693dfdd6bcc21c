/*
 * Payment text with a required type, and an icon list that addIcon grows in place.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

import com.renretix.models.extensions.empty

class PaymentMethodInfoUiModel(
    val textInfo: String = String.empty(),
    val icons: MutableList<IconUiModel> = mutableListOf(),
    val type: PaymentMethodInfoType
) {

    fun addIcon(icon: IconUiModel) {
        icons.add(icon)
    }
}
