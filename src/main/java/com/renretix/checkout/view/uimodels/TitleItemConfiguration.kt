/*
 * Holds a title string resource id for an item configuration. It can be built directly, or through
 * a Builder lambda where an unset title stays 0.
 */
package com.renretix.checkout.view.uimodels

import androidx.annotation.StringRes

import com.renretix.orderui.view.uimodels.ItemConfiguration

class TitleItemConfiguration(
    var title: Int
) : ItemConfiguration() {

    private constructor(builder: Builder) : this(builder.title)

    class Builder {

        @StringRes
        var title: Int = 0

        fun build(): TitleItemConfiguration {
            return TitleItemConfiguration(this)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
