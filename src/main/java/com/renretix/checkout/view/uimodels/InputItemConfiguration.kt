/*
 * Holds the text for a checkout input row: free notes, a notes string resource id and a further
 * string. Like the other item configurations, it is built from a Builder filled in the companion
 * build block, then copied by the private constructor.
 */
package com.renretix.checkout.view.uimodels

import androidx.annotation.StringRes
import com.renretix.models.extensions.empty
import com.renretix.orderui.view.uimodels.ItemConfiguration

class InputItemConfiguration(
    var notes: String,
    var notesResId: Int,
    var verticalTextWithGender: String
) : ItemConfiguration() {

    private constructor(builder: Builder) : this(
        builder.notes,
        builder.notesResId,
        builder.verticalTextWithGender
    )

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        /**
         * Stays zero unless the block sets it, since the annotation only marks it as a resource
         * id.
         */
        @StringRes var notesResId: Int = 0
        var notes: String = String.empty()
        var verticalTextWithGender: String = String.empty()

        fun build() = InputItemConfiguration(this)
    }
}
