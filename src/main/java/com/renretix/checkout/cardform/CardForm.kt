/*
 * Pairs a view visibility with a card brand: Form is hidden with the default brand, and the other
 * two are visible.
 */
package com.renretix.checkout.cardform

import android.view.View
import com.renretix.models.extensions.default

sealed class CardForm(val visibility: Int, val brand: Int) {
    class Form : CardForm(View.GONE, Int.default())
    class DecidirForm(brand: Int) : CardForm(View.VISIBLE, brand)
    class MercadoPagoForm(brand: Int) : CardForm(View.VISIBLE, brand)
}
