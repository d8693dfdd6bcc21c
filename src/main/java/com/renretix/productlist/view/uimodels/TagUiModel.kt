/*
 * Holds a tag's text and type with its colors kept as strings, and turns either color into a color
 * int on request by passing the caller's default to getSafeColor.
 */
package com.renretix.productlist.view.uimodels

import androidx.annotation.ColorInt
import com.renretix.models.extensions.empty
import com.renretix.productlist.businesslogic.entities.TypeOfTag
import com.renretix.productlist.view.extensions.getSafeColor

data class TagUiModel(
    private val backgroundColor: String = String.empty(),
    val text: String = String.empty(),
    private val textColor: String = String.empty(),
    val type: TypeOfTag,
) {
    fun getBackgroundColor(@ColorInt defaultValue: Int): Int = backgroundColor.getSafeColor(defaultValue)

    fun getTextColor(@ColorInt defaultColor: Int): Int = textColor.getSafeColor(defaultColor)
}
