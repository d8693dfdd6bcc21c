/*
 * Holds the data for a checkout row with a title, an optional subtitle and logo, and an action
 * button with its enabled flag and click callback. Callers set fields on a Builder inside the
 * companion build block, and the private constructor copies each one across.
 */
package com.renretix.checkout.view.uimodels

import androidx.annotation.StringRes
import com.renretix.models.extensions.empty
import com.renretix.orderui.view.uimodels.ItemConfiguration

class ActionableItemConfiguration(
    var title: Int,
    var subtitle: String?,
    var actionText: Int,
    var isEnabled: Boolean,
    var action: () -> Unit,
    var logo: String?
) : ItemConfiguration() {

    private constructor(builder: Builder) : this(
        builder.title,
        builder.subtitle,
        builder.actionText,
        builder.isEnabled,
        builder.action,
        builder.logo
    )

    companion object {
        // Runs block on a new Builder, so any field the block does not set keeps its builder
        // default: zero for both resource ids, false for isEnabled and a no-op action.
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        @StringRes var title: Int = 0
        var subtitle: String? = String.empty()
        @StringRes var actionText: Int = 0
        var isEnabled: Boolean = false
        var action: () -> Unit = { }
        var logo: String = String.empty()

        fun build() = ActionableItemConfiguration(this)
    }
}
