package com.renretix.detail.views.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A view that is handed its view model and the lifecycle owner to observe it with.
 */
interface ViewModelProvider<T : ViewModel> {
    fun setViewModel(viewModel: T, lifecycleOwner: LifecycleOwner)
}
