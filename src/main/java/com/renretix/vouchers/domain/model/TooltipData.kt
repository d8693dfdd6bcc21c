/*
 * Holds a tooltip title of any type and a color resource, red by default.
 */
package com.renretix.vouchers.domain.model

import com.renretix.vouchers.R

data class TooltipData(val title: Any? = null, val color: Int = R.color.red)
