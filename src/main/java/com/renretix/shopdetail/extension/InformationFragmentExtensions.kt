/*
 * Binding adapter that shows the ConstraintLayout only when required is true and information is
 * non-blank, and otherwise sets it GONE.
 */
package com.renretix.shopdetail.extension

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("required", "information")
fun ConstraintLayout.setRequiredInformation(required: Boolean, information: String?) {
    visibility = if (required && information != null && !information.isNullOrBlank()) View.VISIBLE else View.GONE
}
