/*
 * Holds a delivery item with the colors and typefaces for its selected and normal states, for use
 * as a pager view holder model.
 */
package com.renretix.checkout.view.customviews

import android.graphics.Typeface

import com.renretix.baseui.deprecated.pager.IViewHolderModel
import com.renretix.checkout.businesslogic.entities.DeliveryItem

class DeliveryTimeCard(
    val item: DeliveryItem,
    val selectedColor: Int,
    val normalColor: Int,
    val regular: Typeface,
    val medium: Typeface
) : IViewHolderModel
