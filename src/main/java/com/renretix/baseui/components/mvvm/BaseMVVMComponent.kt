/*
 * Data-binding base view that uses its one model type for both model slots of
 * BaseDataBindingComponent. It gains ViewModel lookup and LiveData observation by delegating
 * ViewModelAccessor to a ViewModelInjector built on its context.
 */
package com.renretix.baseui.components.mvvm

import android.content.Context
import android.util.AttributeSet

import androidx.databinding.ViewDataBinding

import com.renretix.baseui.components.views.BaseDataBindingComponent

abstract class BaseMVVMComponent<M : Any, V : ViewDataBinding>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<M, M, V>(context, attrs, defStyleAttr),
    ViewModelAccessor by ViewModelInjector(context) {
    open fun bind(
        model: M,
        onClickAction: (M) -> Unit = {}
    ) = super.bind(model)
}
