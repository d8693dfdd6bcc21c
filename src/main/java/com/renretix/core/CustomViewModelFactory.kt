/*
 * Builds ViewModels reflectively and fills their dependencies from the Dagger UI component held by
 * the application. create instantiates the requested class and passes it to injectFun, which
 * dispatches on the runtime type to the matching uiComponent.inject overload. inject reuses the
 * same dispatch for a view model that was built elsewhere. Both paths depend on the application
 * being RenreTix.
 */
package com.renretix.core

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renretix.access.splash.SplashViewModel
import com.renretix.access.walkthrough.WalkthroughViewModel
import com.renretix.activities.RenreTix
import com.renretix.baseui.di.ViewModelFactoryInjector
import com.renretix.baseui.viewmodel.CycleViewModel
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormValidationViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel
import com.renretix.checkout.cardform.viewmodel.SupportedOptionsViewModel
import com.renretix.customercomms.channels.ChannelViewModel
import com.renretix.customercomms.newsfeed.NewsFeedViewModel
import com.renretix.favorites.AddFavoriteViewModel
import com.renretix.favorites.FavoritesViewModel
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel
import com.renretix.ncr.joker.viewmodel.JokerViewModel
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel
import com.renretix.paymentGateway.PaymentGatewayViewModel
import com.renretix.plus.viewmodel.PlusStatusViewModel
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel
import com.renretix.userorders.viewmodels.BaseOrdersViewModel

/**
 * The application is kept so that every injection can reach its daggerWrapper, and no other state
 * is stored.
 */
class CustomViewModelFactory(val application: Application) : ViewModelProvider.NewInstanceFactory(), ViewModelFactoryInjector {

    /**
     * Returns the same instance it receives, so create can hand back the injected model directly.
     */
    private fun <T> injectFun(model: T): T {
        // Throws ClassCastException unless the Application is RenreTix.
        val wrapper = (application as RenreTix).daggerWrapper
        // The component is read again on every call rather than cached in the factory.
        val uiComponent = wrapper.uiComponent

        // The when statement runs only the first matching branch. A model of a type not listed
        // here passes through with no injection and no error. If a model matched several listed
        // types, only the earliest inject overload would run.
        when (model) {
            is FavoritesViewModel -> uiComponent.inject(model)
            is BaseOrdersViewModel -> uiComponent.inject(model)
            is AddFavoriteViewModel -> uiComponent.inject(model)
            is CycleViewModel -> uiComponent.inject(model)
            is PaymentGatewayViewModel -> uiComponent.inject(model)
            is PlusSubscribeViewModel -> uiComponent.inject(model)
            is PlusStatusViewModel -> uiComponent.inject(model)
            is SplashViewModel -> uiComponent.inject(model)
            is OnboardingLauncherViewModel -> uiComponent.inject(model)
            is AccountAlliancesViewModel -> uiComponent.inject(model)
            is AlliancesDocumentsViewModel -> uiComponent.inject(model)
            is RepeatProductViewModel -> uiComponent.inject(model)
            is WalkthroughViewModel -> uiComponent.inject(model)
            is CardFormViewModel -> uiComponent.inject(model)
            is SupportedOptionsViewModel -> uiComponent.inject(model)
            is CardFormEventViewModel -> uiComponent.inject(model)
            is CardFormValidationViewModel -> uiComponent.inject(model)
            is OfertonViewModel -> uiComponent.inject(model)
            is CardContainerViewModel -> uiComponent.inject(model)
            is ChannelViewModel -> uiComponent.inject(model)
            is SubscribedAllianceViewModel -> uiComponent.inject(model)
            is JokerViewModel -> uiComponent.inject(model)
            is NewsFeedViewModel -> uiComponent.inject(model)
        }
        return model
    }

    /**
     * Called by ViewModelProvider when a model of this class is not already stored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Class.newInstance needs an accessible no-argument constructor and rethrows any exception
        // that the constructor throws.
        val model = modelClass.newInstance()
        return injectFun(model)
    }

    /**
     * A null view model is ignored. Otherwise it is injected in place by the same type dispatch
     * that create uses.
     */
    override fun inject(viewModel: ViewModel?) {
        viewModel?.apply {
            injectFun(this)
        }
    }
}
