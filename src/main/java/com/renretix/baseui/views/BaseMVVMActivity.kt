package com.renretix.baseui.views

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.appboy.Appboy
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.renretix.baseui.deprecated.interfaces.ContextWrapperI
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.baseui.viewmodel.CycleViewModel
import com.renretix.baseui.viewmodel.ViewModelContract

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Activity for extends in all activities that handler loaders and errors.
 */
@Suppress("LeakingThis")
abstract class BaseMVVMActivity : BaseInitializedActivity(), ViewModelContract, ViewModelKoinSupport {

    private lateinit var cycleViewModel : CycleViewModel
    /**
     * Built lazily on first use, after the activity exists. The cast throws if the injector is not
     * a ViewModelProvider.Factory.
     */
    private val viewModelFactory by lazy {
        ViewModelProviders.of(this, viewModelFactoryInjector as ViewModelProvider.Factory)
    }

    /**
     * A single observer instance is shared by every view model. LiveData ignores adding the same
     * observer again with the same owner.
     */
    private val loaderObserver = Observer<Int> { loader(it) }
    private val navigationObserver = Observer<NavigationEvent<*>> { navigation(it) }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cycle model is bound before subclasses set up their own view models.
        initCycleViewModel()
        initViewModel()
    }

    override fun currentLifecycleOwner(): LifecycleOwner = this

    open fun initViewModel() {}

    open fun navigation(it: NavigationEvent<*>) {}

    override fun processUnavailableError() {
    }

    /**
     * Show/close for error dialogs.
     */
    protected fun loadErrorDialog(show: Boolean) {
        if (show) showErrorDialog() else closeErrorDialog()
    }

    private fun closeErrorDialog() {
        errorDialog?.dismiss()
    }

    private fun initCycleViewModel() {
        cycleViewModel = viewModelFactory.get(CycleViewModel::class.java).apply {
            lifecycle.addObserver(this)
            bindView(this@BaseMVVMActivity)
        }
    }

    /**
     * Get a instance of viewModel T
     * @param classViewModel is a object class with out ("::class.java")
     * @param T is a class that extends from BaseViewModel
     */
    override fun <T : BaseViewModel> getSharedViewModel(classViewModel : Class<T>): T =
        getViewModel(classViewModel)

    /**
     * Every call re-registers the model and its observers. Repeated calls for the same class
     * return the same model from the provider.
     */
    override fun <T : BaseViewModel> getViewModel(modelClazz: Class<T>): T {
        val model = viewModelFactory.get(modelClazz)

        // Members are injected before the model is returned or observed.
        viewModelFactoryInjector.inject(model)
        lifecycle.addObserver(model)
        model.loadingVisibility.observe(this, loaderObserver)
        model.navigation.observe(this, navigationObserver)
        return model
    }

    fun loader(it: Int) {
        // Any value other than VISIBLE, such as GONE, closes the progress dialog.
        if (it == View.VISIBLE) showProgressDialog() else cancelProgressDialog()
    }

    override fun closeSession() {
        Appboy.getInstance(application).closeSession(this)
    }

    override fun registerInAppMessageManager() {
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun unregisterInAppMessageManager() {
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    /**
     * Get a instance of viewModel T
     * @param modelClazz is a object class ("Presenter::class"), apply to new API of ViewModel
     * @param T is a class that extends from BaseViewModel
     * @return T is a instance of class
     */
    override fun <T : BaseViewModel> getViewModelKoin(modelClazz: KClass<T>): T = getViewModel(modelClazz).apply {
        // Koin supplies this model, so viewModelFactoryInjector.inject is not called on it.
        lifecycle.addObserver(this)
        loadingVisibility.observe(this@BaseMVVMActivity, loaderObserver)
        navigation.observe(this@BaseMVVMActivity, navigationObserver)
    }

    override fun updateLocale(contextWrapper: ContextWrapperI) {
        localeUtils.invalidateCurrentLocale(this)
    }
}
