package com.renretix.baseui.viewmodel

import androidx.lifecycle.LifecycleOwner

import com.renretix.baseui.deprecated.interfaces.ContextWrapperI

/**
 * A screen that hands out view models bound to its lifecycle.
 */
interface BaseViewModelContract {

    fun currentLifecycleOwner(): LifecycleOwner

    fun <T : BaseViewModel> getViewModel(modelClazz: Class<T>): T

    fun <T : BaseViewModel> getSharedViewModel(classViewModel: Class<T>): T
}

/**
 * What CycleViewModel drives on its screen along the lifecycle.
 */
interface ViewModelContract : BaseViewModelContract {

    fun processUnavailableError()

    fun closeSession()

    fun registerInAppMessageManager()

    fun unregisterInAppMessageManager()

    fun updateLocale(contextWrapper: ContextWrapperI)
}
