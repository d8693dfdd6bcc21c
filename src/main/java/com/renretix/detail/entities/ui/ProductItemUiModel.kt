/*
 * Contract for a displayable product item: image, price texts, title and display flags.
 */
package com.renretix.detail.entities.ui

import com.renretix.baseui.models.ImageResource

interface ProductItemUiModel {
    fun imageResource(): ImageResource
    fun textPrice(): String
    fun textOldPrice(): String
    fun textTitle(): String
    fun withStart(): Boolean
    /**
     * Defaults to true only when textOldPrice is non-empty.
     */
    fun withOldPrice(): Boolean = textOldPrice().isNotEmpty()
    fun mustHidePrice(): Boolean
}
