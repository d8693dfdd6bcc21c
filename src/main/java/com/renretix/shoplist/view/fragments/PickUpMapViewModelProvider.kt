/*
 * Resolves PickUpMapViewModel through Koin's getSharedViewModel, so every caller passing the same
 * store owner gets the same instance. Because it is a () -> PickUpMapViewModel, it can be used
 * wherever a lazy factory is expected. The from lambda chooses the owner, for example
 * ActivityStoreOwner for the hosting activity.
 */
package com.renretix.shoplist.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.renretix.shoplist.businesslogic.viewmodels.PickUpMapViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PickUpMapViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val from: () -> ViewModelStoreOwner,
  private val parameters: ParametersDefinition?
) : Function0<PickUpMapViewModel> {

  override fun invoke(): PickUpMapViewModel {
    return fragment.getSharedViewModel(PickUpMapViewModel::class, qualifier, from, parameters)
  }
}
