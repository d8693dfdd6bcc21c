/*
 * Holds dimension resource ids, not pixel values, for a banner's maximum height and its two
 * margins, one for multiple banners and one for a single banner. It also holds the image scale
 * type, which defaults to center crop.
 */
package com.renretix.detail.entities.ui

import android.widget.ImageView
import androidx.annotation.DimenRes
import com.renretix.detail.R

data class BannerConfiguration @JvmOverloads constructor(
        @DimenRes val maxHeight: Int = R.dimen.default_max_height_banner,
        @DimenRes val marginScreenWidthMultiple: Int = R.dimen.margin_default_multiple_banner,
        @DimenRes val marginScreenWidthSingle: Int = R.dimen.margin_default_single_banner,
        val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
)
