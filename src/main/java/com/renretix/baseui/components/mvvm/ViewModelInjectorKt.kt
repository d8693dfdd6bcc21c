/*
 * Reified shortcuts that fetch a Koin ViewModel through an accessor's lifecycleOwner, either right
 * away or lazily.
 */
@file:JvmName("ViewModelInjectorKt")

package com.renretix.baseui.components.mvvm

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

inline fun <reified VM : ViewModel> ViewModelAccessor.viewModel(): Lazy<VM> {
    // The lookup waits until first access, and the result is cached after that.
    return lazy { getViewModel<VM>() }
}

inline fun <reified VM : ViewModel> ViewModelAccessor.getViewModel(): VM =
    lifecycleOwner.getViewModel<VM>()
