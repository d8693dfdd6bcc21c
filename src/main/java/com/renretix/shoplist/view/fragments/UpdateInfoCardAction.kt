/*
 * Stateless callable object that shows the given CardView by calling setVisible with its default
 * argument.
 */
package com.renretix.shoplist.view.fragments

import androidx.cardview.widget.CardView
import com.renretix.baseui.extensions.setVisible

internal object UpdateInfoCardAction : Function1<CardView, Unit> {
  override fun invoke(view: CardView) {
    return view.setVisible()
  }
}
