/*
 * Renderer model for the age validation row whose type key is the runtime simple class name, with
 * TAG as fallback.
 */
package com.renretix.home.ui.component.agevalidation

import com.renretix.baseui.components.adapters.renderer.RendererViewModel

class AgeValidationViewModel : RendererViewModel() {
    override val type: String
        get() = AgeValidationViewModel::class.java.simpleName ?: TAG

    companion object {
        const val TAG = "AgeValidationViewModel"
    }
}
