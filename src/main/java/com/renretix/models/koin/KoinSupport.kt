package com.renretix.models.koin

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class allows get view model from java
 */
object KoinSupport {
    /**
     * Koin's view model lookups take a KClass, which Java callers cannot build directly, so the
     * Java Class is converted here first.
     */
    @JvmStatic
    private fun <T : Any> getKClass(clazz: Class<T>): KClass<T> = clazz.kotlin

    /**
     * Use this from java
     */
    @JvmStatic
    fun <T : ViewModel> sharedViewModel(fragment: Fragment, clazz: Class<T>) = fragment.sharedViewModel(getKClass(clazz))

    /**
     * Use this from java
     */
    @JvmStatic
    fun <T : ViewModel> viewModel(fragment: Fragment, clazz: Class<T>) = fragment.viewModel(getKClass(clazz))

    /**
     * Use this from java
     */
    @JvmStatic
    fun <T : ViewModel> viewModel(appCompatActivity: AppCompatActivity, clazz: Class<T>) = appCompatActivity.viewModel(getKClass(clazz))

}
