package com.renretix.home.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renretix.home.ui.component.messagecard.ShopperMessageUIModel

/**
 * The shopper message card. A click reports the model last set to the events last set.
 */
class ShopperCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var events: ShopperCardEvent? = null
    private var model: ShopperMessageUIModel? = null

    init {
        setOnClickListener { model?.let { events?.onShopperCardClick(it) } }
    }

    fun setEvents(events: ShopperCardEvent) {
        this.events = events
    }

    fun setModel(model: ShopperMessageUIModel) {
        this.model = model
    }
}
