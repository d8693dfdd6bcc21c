/*
 * Shared base view model that takes its session, task scheduler, error manager and navigation
 * helper from the Koin root scope and publishes loader, error and navigation state as LiveData for
 * the screen to observe. Errors go through manageServiceError to the error manager, with this
 * object as the callback. The manager reports back through serviceDidFail, which posts a FAIL
 * result, or serviceUnavailable, which posts a navigation event with code 503. Scheduled tasks are
 * cleared on ON_DESTROY, but only once the instance has been added as a lifecycle observer.
 */
package com.renretix.baseui.viewmodel

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.renretix.baseui.deprecated.dialog.error.ErrorManagerCallback
import com.renretix.baseui.deprecated.interfaces.ErrorManagerI
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.Session
import com.renretix.servicecore.internal.scheduler.TaskScheduler

import kotlin.jvm.JvmField

import org.koin.core.KoinComponent

@Suppress("MemberVisibilityCanBePrivate")
open class BaseViewModel : ViewModel(), LifecycleObserver, ErrorManagerCallback, KoinComponent {

    /**
     * Resolved while the object is being built, so every definition must already be registered in
     * the root scope when a subclass is created.
     */
    @JvmField
    val session : Session = getKoin().rootScope.get()

    @JvmField
    val taskScheduler : TaskScheduler = getKoin().rootScope.get()
    @JvmField
    val errorManager = getKoin().rootScope.get<ErrorManagerI>()
    @JvmField
    val navigationUtils = getKoin().rootScope.get<NavigationCommandI>()

    /**
     * Holds View.VISIBLE or View.GONE, not a boolean, so observers can compare it with the
     * visibility constants.
     */
    val loadingVisibility: MutableLiveData<Int> = MutableLiveData<Int>()

    val errorVisibility : MutableLiveData<ServiceResult> = MutableLiveData<ServiceResult>()

    val navigation: MutableLiveData<NavigationEvent<*>> = MutableLiveData<NavigationEvent<*>>()

    /**
     * Adapts a boolean loading callback: true shows the loader and false hides it.
     */
    protected val handleLoaderShowing: ((Boolean) -> Unit)? = {
        if (it) showLoader()
        else hideLoader()
    }

    fun showLoader() {
        // Resets the error state to SUCCESS so that an earlier FAIL is not shown while a new load
        // runs; LiveData.setValue must run on the main thread.
        errorVisibility.value = ServiceResult.SUCCESS()
        loadingVisibility.value = View.VISIBLE
    }

    fun hideLoader() {
        loadingVisibility.value = View.GONE
    }

    fun manageServiceError(ex : Throwable) {
        // The outcome comes back asynchronously through the ErrorManagerCallback methods below,
        // not as a return value.
        errorManager.manageError(ex, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroy() {
        taskScheduler.clear()
    }

    /**
     * The constructor is private, so instances come only from the factories; only FAIL carries a
     * non-null error.
     */
    class ServiceResult private constructor(val result : RESULT = RESULT.SUCCESS, val error: ConnectionError? = null) {
        companion object {
            fun FAIL(error: ConnectionError?): ServiceResult {
                return ServiceResult(RESULT.FAIL, error)
            }

            fun EMPTY(): ServiceResult {
                return ServiceResult(RESULT.EMPTY)
            }

            fun SUCCESS(): ServiceResult {
                return ServiceResult(RESULT.SUCCESS)
            }
        }
    }

    enum class RESULT {
        FAIL, EMPTY, SUCCESS
    }

    override fun serviceDidFail(error: ConnectionError) {
        errorVisibility.value = ServiceResult.FAIL(error)
    }

    override fun serviceUnavailable(error: ConnectionError) {
        // The error object is dropped here; observers receive only the NAVIGATION_UNAVAILABLE
        // code.
        navigation.value = NavigationEvent(NAVIGATION_UNAVAILABLE)
    }

    companion object {
        const val NAVIGATION_BACK = 0
        const val NAVIGATION_UNAVAILABLE = 503
    }
}
