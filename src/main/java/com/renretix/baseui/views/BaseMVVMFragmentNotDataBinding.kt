/*
 * Base fragment for screens that build their own view. Startup order matches the data-binding
 * variant: initializeInjector, then super.onCreate, then initViewModel. Each resume reports the
 * subclass name as the interaction screen. getViewModel scopes models to this fragment only, with
 * no activity-shared option. It wires each model's loading LiveData to the host activity's
 * progress dialog and its navigation LiveData to navigation().
 */
package com.renretix.baseui.views

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.di.ViewModelFactoryInjector
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.logger.businesslogic.report.ReportHandlerInterface

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Fragment that inflates its own view; its view models show the loader and send navigation events
 * here. A fragment that is an EventBusRegistration is registered from onStart to onStop.
 */
abstract class BaseMVVMFragmentNotDataBinding : Fragment() {

    @JvmField
    protected val navigationUtils: NavigationCommandI = get()

    private val viewModelFactoryInjector: ViewModelFactoryInjector = get()

    private val reportHandler: ReportHandlerInterface by inject()

    private val loaderObserver = Observer<Int> { if (it == View.VISIBLE) showProgressDialog() else cancelProgressDialog() }
    private val navigationObserver = Observer<NavigationEvent<*>> { navigation(it) }

    abstract fun initializeInjector()

    abstract fun initViewModel()

    open fun navigation(it: NavigationEvent<*>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and initViewModel after it, so initViewModel can
        // rely on injected members.
        initializeInjector()
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unregistering in onStop. EventBus rejects a subscriber with
        // no @Subscribe methods, so an EventBusRegistration fragment needs at least one.
        if (this is EventBusRegistration) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (this is EventBusRegistration) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // javaClass is the concrete subclass, so each screen reports its own name.
        reportHandler.setInteractionScreenName(javaClass.simpleName)
    }

    fun <T : BaseViewModel> getViewModel(modelClazz: Class<T>): T {
        val model = ViewModelProviders.of(this, viewModelFactoryInjector as ViewModelProvider.Factory).get(modelClazz)
        // inject is called on every request, also for a model the provider already held.
        viewModelFactoryInjector.inject(model)
        lifecycle.addObserver(model)
        // Both observers are bound to the fragment's lifecycle, so they stop receiving updates
        // once the fragment is destroyed.
        model.loadingVisibility.observe(this, loaderObserver)
        model.navigation.observe(this, navigationObserver)
        return model
    }

    fun showProgressDialog() {
        (activity as? BaseInitializedActivity)?.showProgressDialog()
    }

    fun cancelProgressDialog() {
        (activity as? BaseInitializedActivity)?.cancelProgressDialog()
    }
}
