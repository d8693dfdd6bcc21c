/*
 * Renders the age-restricted section message and runs a registered handler when its validate-age
 * button is tapped. The listener reads the handler field at click time, so a handler registered
 * after binding still applies. Until one is registered, the default no-op makes taps do nothing.
 */
package com.renretix.shopdetail.cells.agevalidation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renretix.R
import com.renretix.agevalidation.AgeValidationViewModel
import com.renretix.baseui.components.adapters.renderer.ViewRenderer

import javax.inject.Inject

class AgeValidationRenderer @Inject constructor() :
    ViewRenderer<AgeValidationViewModel, View>(AgeValidationViewModel::class) {

    private var onValidateAgeClick: () -> Unit = { }

    override fun create(parent: ViewGroup): View {
        return inflate(R.layout.age_restricted_section_message, parent)
    }

    override fun bind(view: View, model: AgeValidationViewModel, position: Int) {
        view.findViewById<TextView>(R.id.validateAgeButton).setOnClickListener { onValidateAgeClick.invoke() }
    }

    fun onValidateAgeClick(onClick: () -> Unit) {
        onValidateAgeClick = onClick
    }
}
