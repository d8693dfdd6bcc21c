/*
 * Holds the display settings for a ticket-style row that has a styled description, an icon
 * drawable and a styled amount text. The build function runs a configuration block on a Builder
 * and passes the Builder to the private constructor, which copies its fields. Fields the block
 * leaves unset stay null for the strings and zero for the style and drawable ids.
 */
package com.renretix.orderui.view.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

open class TicketIconItemConfiguration(
    var description: String?,
    @StyleRes var descriptionStyle: Int,
    @DrawableRes var icon: Int,
    var amountText: String?,
    @StyleRes var amountStyle: Int
) : ItemConfiguration() {

    companion object {

        fun build(block: Builder.() -> Unit): TicketIconItemConfiguration = Builder().apply { block() }.build()
    }

    private constructor(builder: Builder) : this(
        description = builder.description,
        descriptionStyle = builder.descriptionStyle,
        icon = builder.icon,
        amountText = builder.amountText,
        amountStyle = builder.amountStyle
    )

    class Builder {
        var descriptionStyle: Int = 0
        var description: String? = null
        var icon: Int = 0
        var background: Int = 0
        var amountText: String? = null
        var amountStyle: Int = 0

        fun build() = TicketIconItemConfiguration(this)
    }
}
