/*
 * Stateless callable object that hides the given CardView through setGone.
 */
package com.renretix.shoplist.view.fragments

import androidx.cardview.widget.CardView
import com.renretix.baseui.extensions.setGone

internal object HidePickUpShopInfoAction : Function1<CardView, Unit> {
  override fun invoke(view: CardView) {
    return view.setGone()
  }
}
