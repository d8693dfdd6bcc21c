/*
 * Contract for styling the subsidized and original price views, returning whether styling was
 * applied.
 */
package com.renretix.detail.views.utils

import android.widget.TextView

interface SubsidizedProductStyleHelper {
    fun setSubsidizedStyle(product: SubsidizedProductUiModel, subsidizedPriceView: TextView, originalPriceView: TextView): Boolean
}
