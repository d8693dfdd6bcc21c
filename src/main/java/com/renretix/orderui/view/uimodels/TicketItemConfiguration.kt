/*
 * Holds the layout and action settings for one ticket row as an ItemConfiguration subtype. Values
 * go either straight into the primary constructor or into a Builder through the build lambda, and
 * the Builder's fields are then copied into the constructor; any field left unset keeps the
 * Builder's default of 0 or null.
 */
package com.renretix.orderui.view.uimodels

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

open class TicketItemConfiguration(
        var marginTop: Int,
        var marginBottom: Int,
        var description: String?,
        var descriptionStyle: Int,
        var background : Int,
        var icon: Int,
        var actionText: String?,
        var imageHeight: Int,
        var imageWidth: Int,
        var amountText: String?,
        var amountStyle: Int,
        var containerHeight: Int,
        var actionFunction: (() -> Unit)?
): ItemConfiguration() {

    /**
     * Arguments are passed by position in the primary constructor's order, so a new field has to
     * be added to both lists in the same place.
     */
    private constructor(builder: Builder) : this(
            builder.marginTop,
            builder.marginBottom,
            builder.description,
            builder.descriptionStyle,
            builder.background,
            builder.icon,
            builder.actionText,
            builder.imageHeight,
            builder.imageWidth,
            builder.amountText,
            builder.amountStyle,
            builder.containerHeight,
            builder.actionFunction
    )

    companion object {
        // Runs the block on a new Builder and then builds it; for example, setting only icon gives
        // a configuration whose other Int fields are 0 and whose texts and action are null.
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    /**
     * Only the Builder's fields carry the dimension, style and drawable resource annotations; the
     * primary constructor takes plain Ints.
     */
    class Builder {
        @DimenRes
        var marginTop: Int = 0
        @DimenRes
        var marginBottom: Int = 0
        var description: String? = null
        @StyleRes
        var descriptionStyle: Int = 0
        @DrawableRes
        var background: Int = 0
        @DrawableRes
        var icon: Int = 0
        var actionText: String? = null
        @DimenRes
        var imageHeight: Int = 0
        @DimenRes
        var imageWidth: Int = 0
        var amountText: String? = null
        @StyleRes
        var amountStyle: Int = 0
        @DimenRes
        var containerHeight: Int = 0
        var actionFunction: (() -> Unit)? = null

        fun build() = TicketItemConfiguration(this)
    }
}
