/*
 * Builds the product-count label, using totalProducts both to choose the plural form and as the
 * format argument.
 */
@file:JvmName("SingleCategoryViewKt")

package com.renretix.detail.views.cell.secondlayer.simple

import android.content.Context

import com.renretix.detail.R

internal fun getLabelQuantity(context: Context, totalProducts: Int): String =
    context.resources.getQuantityString(R.plurals.number_of_products, totalProducts, totalProducts)
