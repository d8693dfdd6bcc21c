package com.renretix.baseui.views

import com.renretix.baseui.viewmodel.BaseViewModel

import kotlin.reflect.KClass

/**
 * A screen whose view models come from Koin.
 */
interface ViewModelKoinSupport {

    fun <T : BaseViewModel> getViewModelKoin(modelClazz: KClass<T>): T
}
