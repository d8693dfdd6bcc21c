/*
 * Inflates the required-age validation layout and forwards taps on its validate button to one
 * callback set by the caller. create() inflates without attaching to the parent. bind() looks up
 * the data binding on the view it receives and sets the click listener. The listener reads the
 * callback field at tap time, so a callback registered after bind still takes effect.
 */
package com.renretix.home.ui.component.agevalidation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.databinding.LayoutRequiredAgeValidationBinding

/**
 * Only the binding from the latest create() is kept; bind() wires the view it is given.
 */
class AgeValidationRenderer : ViewRenderer<AgeValidationViewModel, View>(AgeValidationViewModel::class) {

    private var binding: LayoutRequiredAgeValidationBinding? = null
    /**
     * Defaults to a no-op, so taps before onValidateAgeClick() is called do nothing.
     */
    private var onValidateAgeClick : () -> Unit = {}

    override fun create(parent: ViewGroup): View {
        binding = LayoutRequiredAgeValidationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding!!.root
    }

    fun onValidateAgeClick(onClick : () -> Unit){
        onValidateAgeClick = onClick
    }

    override fun bind(view: View, model: AgeValidationViewModel, position: Int) {
        // The !! throws if the view is not the root of a data-binding layout; model and position
        // are not used.
        DataBindingUtil.bind<LayoutRequiredAgeValidationBinding>(view)!!.buttonValidate.setOnClickListener { onValidateAgeClick.invoke() }
    }

}
