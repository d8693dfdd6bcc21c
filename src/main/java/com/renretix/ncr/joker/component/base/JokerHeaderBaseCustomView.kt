/*
 * Header view with countdown behaviour that passes tiers and currency straight to its child tiers
 * bar, found by id R.id.tiersBar inside this layout.
 */
package com.renretix.ncr.joker.component.base

import android.content.Context
import android.util.AttributeSet
import com.renretix.R
import com.renretix.models.models.joker.Tier

abstract class JokerHeaderBaseCustomView : JokerTimerBaseCustomView {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    fun setTiersBar(tiers: List<Tier>, currency: String) {
        findViewById<JokerTiersBaseCustomView>(R.id.tiersBar).setTiersBar(tiers, currency)
    }
}
