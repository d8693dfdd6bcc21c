/*
 * Creates PlusCheckOutViewModel with no injected dependencies each time Koin evaluates this
 * definition.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.PlusCheckOutViewModel
import org.koin.core.definition.Definition

internal val PlusCheckOutViewModelDefinition: Definition<PlusCheckOutViewModel> = { PlusCheckOutViewModel() }
