/*
 * Icon link, image, text and text-only flag, all empty or false by default.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

import com.renretix.models.extensions.empty

data class IconUiModel(
    val imageUrl: String = String.empty(),
    val image: String = String.empty(),
    val text: String = String.empty(),
    val onlyText: Boolean = false
)
