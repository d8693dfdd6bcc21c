/*
 * Header model that passes each constructor value straight to ProductListHeaderUiModel.
 */
package com.renretix.productlist.view.uimodels

import androidx.annotation.DrawableRes

import com.renretix.productlist.R

/**
 * As a data class, its equality and copy cover all six values, with the red star icon and a total
 * of 0 as defaults.
 */
data class LegacyProductListHeaderUiModel(
    private val _id: Long,
    private val _title: String,
    private val _subtitle: String,
    @DrawableRes
    private val _subtitleIcon: Int = R.drawable.ic_red_star,
    private val _imageUrl: String,
    private val _total: Int = 0,
) :
    ProductListHeaderUiModel(
        _id,
        _title,
        _subtitle,
        _subtitleIcon,
        _imageUrl,
        _total
    )
