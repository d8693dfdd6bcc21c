/*
 * Adds to the view renderer a settable action callback, typed over a second model type, for
 * subclasses to use when binding.
 */
package com.renretix.baseui.components.rendereradapter

import android.view.View
import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import kotlin.reflect.KClass

abstract class BaseViewRenderer<M : RendererViewModel, C : RendererViewModel, V : View,
        Action : RendererAction<C>>(type: KClass<M>) :
    ViewRenderer<M, V>(type) {
    /**
     * Stays null until setOnAction is called, so subclasses must allow for its absence.
     */
    protected var action: Action? = null

    fun setOnAction(action: Action) {
        this.action = action
    }
}
