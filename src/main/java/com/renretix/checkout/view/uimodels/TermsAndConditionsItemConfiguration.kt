/*
 * Carries the terms and conditions row: the approval flag, the string resource id of the text, the
 * clickable links in that text and an accepted date string. Values are set on a Builder in the
 * companion build block and copied over by the private constructor.
 */
package com.renretix.checkout.view.uimodels

import androidx.annotation.StringRes
import com.renretix.models.extensions.empty
import com.renretix.orderui.view.uimodels.ItemConfiguration

class TermsAndConditionsItemConfiguration(
    var termsAndConditionsApproved: Boolean,
    var termsAndConditionsTextToShow: Int,
    var termsAndConditionsClickableLinks: List<ClickableString>,
    var acceptedDate: String
) : ItemConfiguration() {

    private constructor(builder: Builder) : this(
        builder.termsAndConditionsApproved,
        builder.termsAndConditionsTextToShow,
        builder.termsAndConditionsClickableLinks,
        builder.acceptedDate
    )

    class Builder {
        var termsAndConditionsApproved: Boolean = false
        @StringRes var termsAndConditionsTextToShow: Int = 0
        // The list is empty by default, so the text has no clickable links unless the block
        // supplies them.
        var termsAndConditionsClickableLinks: List<ClickableString> = emptyList()
        var acceptedDate: String = String.empty()

        fun build() = TermsAndConditionsItemConfiguration(this)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
