/*
 * Lifecycle observer that passes lifecycle events on to a bound view contract. On create it
 * updates the locale; on resume and pause it registers and unregisters the in-app message manager;
 * on stop it closes the session. These last three run only while the wrapper's isAppboyEnabled
 * flag is true. Every call goes through a nullable view, so events before bindView or after
 * destroy do nothing.
 */
package com.renretix.baseui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.renretix.baseui.deprecated.interfaces.ContextWrapperI
import com.renretix.baseui.deprecated.interfaces.FabricLogHelperI

import org.koin.core.KoinComponent

class CycleViewModel : ViewModel(), LifecycleObserver, KoinComponent {

    val wrapper : ContextWrapperI = getKoin().rootScope.get()
    val fabricLogHelper : FabricLogHelperI = getKoin().rootScope.get()
    private var view : ViewModelContract? = null
    fun bindView(view: BaseViewModelContract) {
        // Throws ClassCastException if the argument does not also implement ViewModelContract.
        this.view = view as ViewModelContract
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreate() {
        view?.updateLocale(wrapper)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResume() {
        fabricLogHelper.updateContext()
        if (wrapper.isAppboyEnabled) {
            view?.registerInAppMessageManager()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onViewPause() {
        if (wrapper.isAppboyEnabled) {
            view?.unregisterInAppMessageManager()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroy() {
        // Drops the view reference so the destroyed screen is not kept alive by this object.
        view = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onViewStart() {
        // Passes the simple class name, "CycleViewModel".
        wrapper.onStart(CycleViewModel::class.java.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        if (wrapper.isAppboyEnabled) {
            view?.closeSession()
        }
    }
}
