/*
 * Collects the view model definitions into a Koin module extension; both are singles, so every
 * caller in the container shares each view model instance.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.viewmodels.CourierWebFormViewModel
import com.renretix.courier.businesslogic.viewmodels.FormViewModel
import kotlin.Unit
import org.koin.core.module.Module

val ViewModelModuleInit: Module.() -> Unit = {
    single<FormViewModel> { FormViewModelDefinition(this, it) }
    single<CourierWebFormViewModel> { CourierWebFormViewModelDefinition(this, it) }
}
