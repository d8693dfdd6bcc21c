/*
 * Base fragment that inflates a data-bound layout and hands out view models wired to it. Each
 * model from getViewModel is added as a lifecycle observer, its loading visibility drives the host
 * activity's progress dialog, and its navigation events reach navigation(). Subclass hooks run in
 * order: initializeInjector before super.onCreate, then initViewModel, then getLayout in
 * onCreateView. Three helpers are fetched from Koin in field initializers, so Koin must be started
 * before the fragment is constructed.
 */
package com.renretix.baseui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.di.ViewModelFactoryInjector
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.logger.businesslogic.report.ReportHandlerInterface

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Fragment whose layout (getLayout) is inflated through data binding into binding. Its view
 * models show the loader and send navigation events here.
 */
abstract class BaseMVVMFragment<B : ViewDataBinding> : Fragment() {

    @JvmField
    protected val fontsUtil: FontsUtil = get()

    @JvmField
    protected val navigationUtils: NavigationCommandI = get()

    private val viewModelFactoryInjector: ViewModelFactoryInjector = get()

    private val reportHandler: ReportHandlerInterface by inject()

    /**
     * lateinit: reading binding before onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    /**
     * Any value other than View.VISIBLE, such as GONE or INVISIBLE, cancels the dialog.
     */
    private val loaderObserver = Observer<Int> { if (it == View.VISIBLE) showProgressDialog() else cancelProgressDialog() }
    private val navigationObserver = Observer<NavigationEvent<*>> { navigation(it) }

    abstract fun getLayout(): Int

    abstract fun initializeInjector()

    abstract fun initViewModel()

    open fun navigation(it: NavigationEvent<*>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        initializeInjector()
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        reportHandler.setInteractionScreenName(javaClass.simpleName)
    }

    /**
     * The model of this fragment, or with shared the one of its activity.
     */
    fun <T : BaseViewModel> getViewModel(modelClazz: Class<T>, shared: Boolean): T {
        // The injector must also implement ViewModelProvider.Factory, or this cast throws
        // ClassCastException.
        val factory = viewModelFactoryInjector as ViewModelProvider.Factory
        // Shared models are scoped to the activity, so fragments of that activity asking for the
        // same class get one instance. Otherwise the model lives as long as this fragment.
        val provider = if (shared) ViewModelProviders.of(requireActivity(), factory) else ViewModelProviders.of(this, factory)
        // inject runs on every call, including when the provider returns a model it already held.
        return observe(provider.get(modelClazz).also { viewModelFactoryInjector.inject(it) })
    }

    /**
     * The model from a provider the caller built with its own factory.
     */
    fun <T : BaseViewModel> getViewModel(modelClazz: Class<T>, provider: ViewModelProvider): T =
        observe(provider.get(modelClazz))

    /**
     * Observers are tied to the fragment's own lifecycle and not to its view's. They receive
     * updates while the fragment is at least started and are removed when it is destroyed.
     */
    private fun <T : BaseViewModel> observe(model: T): T {
        lifecycle.addObserver(model)
        model.loadingVisibility.observe(this, loaderObserver)
        model.navigation.observe(this, navigationObserver)
        return model
    }

    /**
     * Does nothing when the fragment is detached or its activity does not extend
     * BaseInitializedActivity.
     */
    fun showProgressDialog() {
        (activity as? BaseInitializedActivity)?.showProgressDialog()
    }

    fun cancelProgressDialog() {
        (activity as? BaseInitializedActivity)?.cancelProgressDialog()
    }
}
