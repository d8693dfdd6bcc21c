/*
 * Maps a card type to a view: SMALL gives the small card, and every other type gives the standard
 * card.
 */
package com.renretix.home.ui.component.shopcategory.shopcard

import android.content.Context

import com.renretix.home.ui.component.shopcategory.TypeOfCard

object ShopCardViewFactory {
    fun factory(context: Context, type: TypeOfCard): ShopBaseCardView =
        when (type) {
            TypeOfCard.SMALL -> ShopSmallCardView(context)
            else -> ShopStandardCardView(context)
        }
}
