package com.renretix.detail.views.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models for views that are not lifecycle owners themselves, from the fragment or
 * activity that holds them.
 */
interface ViewModelProvidersSupport {
    fun <T : ViewModel?> create(classViewModel: Class<T>, factory: ViewModelProvider.Factory? = null): T
    fun currentLifecycleOwner(): LifecycleOwner
}

/**
 * A view, adapter or render that gets its view models through [T].
 */
interface ViewModelInject<T> {
    fun initViewModel(viewModelSupport: T)
}
