/*
 * A base for category renderers: subclasses record the bound item in model, and setOnClick stores
 * a click callback that does nothing by default.
 */
package com.renretix.detail.views.cell.secondlayer.simple

import android.view.View

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.detail.entities.ui.BaseSectionUiModel

import kotlin.reflect.KClass

abstract class BaseCategoryRender<M : Any, V : View>(type: KClass<M>) : ViewRenderer<M, V>(type) {

    abstract fun <T : BaseSectionUiModel> getModel(): T

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var model: M

    var onClickAction: (M) -> Unit = {}

    fun setOnClick(onClick: (M) -> Unit = {}) {
        onClickAction = onClick
    }
}
