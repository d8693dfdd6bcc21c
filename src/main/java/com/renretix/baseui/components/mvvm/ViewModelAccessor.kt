/*
 * Gives implementers LiveData observation and Koin ViewModel lookup, both scoped to the single
 * lifecycleOwner they supply.
 */
package com.renretix.baseui.components.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.ext.android.getViewModel

interface ViewModelAccessor {
    val lifecycleOwner: LifecycleOwner

    /**
     * As a member extension, this can only be called inside an implementer, and the observer is
     * tied to lifecycleOwner's lifecycle.
     */
    fun <T> LiveData<T>.observe(onChange: (T) -> Unit) {
        observe(lifecycleOwner, Observer { onChange(it) })
    }

    fun <T : ViewModel> viewModel(clazz: KClass<T>): T {
        return lifecycleOwner.getViewModel(clazz)
    }
}
