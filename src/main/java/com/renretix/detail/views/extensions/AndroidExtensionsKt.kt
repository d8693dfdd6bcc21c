/*
 * Gets ViewModels for a Fragment or a FragmentActivity, using the given factory when there is one
 * and the default provider otherwise. The getViewModelSupport variants wrap this in a
 * ViewModelProvidersSupport object. Any RuntimeException from creation is rethrown as
 * ViewModelFactoryException, and only a fixed message is kept, not the original exception. Each
 * wrapper also gives the lifecycle owner that observers should use.
 */
package com.renretix.detail.views.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.renretix.detail.views.viewmodel.ViewModelFactoryException
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport

fun <T : ViewModel?> Fragment.getViewModel(clazz: Class<T>, factory: ViewModelProvider.Factory? = null): T =
    factory?.let { ViewModelProviders.of(this, it).get(clazz) } ?: ViewModelProviders.of(this).get(clazz)

fun Fragment.getViewModelSupport(): ViewModelProvidersSupport = object : ViewModelProvidersSupport {
    override fun <T : ViewModel?> create(classViewModel: Class<T>, factory: ViewModelProvider.Factory?): T =
        try {
            getViewModel(classViewModel, factory)
        } catch (e: RuntimeException) {
            throw ViewModelFactoryException("context not support create")
        }

    // Returns the fragment's view lifecycle, so this call is only valid while the fragment has a
    // view. Accessing viewLifecycleOwner with no view throws IllegalStateException.
    override fun currentLifecycleOwner(): LifecycleOwner = viewLifecycleOwner
}

fun <T : ViewModel?> FragmentActivity.getViewModel(clazz: Class<T>, factory: ViewModelProvider.Factory? = null): T =
    factory?.let { ViewModelProviders.of(this, it).get(clazz) } ?: ViewModelProviders.of(this).get(clazz)

fun FragmentActivity.getViewModelSupport(): ViewModelProvidersSupport = object : ViewModelProvidersSupport {
    override fun <T : ViewModel?> create(classViewModel: Class<T>, factory: ViewModelProvider.Factory?): T =
        try {
            getViewModel(classViewModel, factory)
        } catch (e: RuntimeException) {
            throw ViewModelFactoryException("context not support create")
        }

    // The activity itself acts as the lifecycle owner.
    override fun currentLifecycleOwner(): LifecycleOwner = this@getViewModelSupport
}
