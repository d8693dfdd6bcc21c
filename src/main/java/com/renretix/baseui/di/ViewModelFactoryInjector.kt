package com.renretix.baseui.di

import androidx.lifecycle.ViewModel

/**
 * Fills the members of a view model that the factory did not create.
 */
interface ViewModelFactoryInjector {

    fun inject(viewModel: ViewModel?)
}
