/*
 * Holds the display settings for a list item that shows an animation from a JSON string, a styled
 * description, two drawable backgrounds and an optional action callback. Instances can be made
 * directly, or through build, which runs a configuration block on a Builder and then copies its
 * fields through the private constructor.
 */
package com.renretix.orderui.view.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

open class LottieItemConfiguration(
    var json: String?,
    @StyleRes var descriptionStyle: Int,
    var description: String?,
    @DrawableRes var background: Int,
    @DrawableRes var containerBackground: Int,
    var actionFunction: (() -> Unit)?
) : ItemConfiguration() {

    companion object {

        /**
         * Builder fields the block leaves unset keep their defaults: null for the strings and the
         * callback, and zero for the style and drawable ids.
         */
        fun build(block: Builder.() -> Unit): LottieItemConfiguration = Builder().apply { block() }.build()
    }

    private constructor(builder: Builder) : this(
        json = builder.jsonLottie,
        descriptionStyle = builder.descriptionStyle,
        description = builder.description,
        background = builder.background,
        containerBackground = builder.containerBackground,
        actionFunction = builder.actionFunction
    )

    class Builder {
        var jsonLottie: String? = null
        var descriptionStyle: Int = 0
        var description: String? = null
        var containerBackground: Int = 0
        var background: Int = 0
        var actionFunction: (() -> Unit)? = null

        fun build() = LottieItemConfiguration(this)
    }
}
