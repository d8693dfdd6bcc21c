/*
 * Abstract product list header built on CollapsingHeaderUiModel. It wraps imageUrl in an
 * ImageResource that uses the no-photo placeholder for both loading and error. It also holds the
 * subtitle, its icon, a total and a mutable business type.
 */
package com.renretix.productlist.view.uimodels

import androidx.annotation.DrawableRes

import com.renretix.baseui.components.header.CollapsingHeaderUiModel
import com.renretix.baseui.models.ImageResource
import com.renretix.models.extensions.empty
import com.renretix.productlist.R

/**
 * The ImageResource is built once from the constructor's imageUrl, so reassigning imageUrl later
 * leaves the parent's image unchanged.
 */
abstract class ProductListHeaderUiModel(
        val id: Long,
        title: String,
        val subtitle: String,
        @DrawableRes
        val subtitleIcon: Int = R.drawable.ic_red_star,
        var imageUrl: String,
        val total: Int = 0,
) :
        CollapsingHeaderUiModel(title, ImageResource(
                url = imageUrl,
                placeholder = R.drawable.no_photo_placeholder,
                error = R.drawable.no_photo_placeholder,
        )) {
    /**
     * False only for an empty string; a blank subtitle such as " " still counts as present.
     */
    fun withSubtitle() : Boolean = subtitle.isNotEmpty()

    var businessType = String.empty()
}
