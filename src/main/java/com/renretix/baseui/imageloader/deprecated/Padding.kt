/*
 * Holds a dimension resource id for each side of a view's padding, and any side left out uses the
 * zero-dp dimension.
 */
package com.renretix.baseui.imageloader.deprecated

import androidx.annotation.DimenRes
import com.renretix.baseui.R

data class Padding(@DimenRes val left: Int = R.dimen.dimen_0dp,
                   @DimenRes val top: Int = R.dimen.dimen_0dp,
                   @DimenRes val right: Int = R.dimen.dimen_0dp,
                   @DimenRes val bottom: Int = R.dimen.dimen_0dp)
