/*
 * Builds view models by reflection. create looks up a public constructor on the requested class
 * that takes exactly these eight dependency types in this order, then passes the stored instances
 * to it. Every view model it creates receives the same dependency objects.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.useraccount.v2.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v2.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v2.infrastructure.RxBus

internal class PhoneValidationViewModelFactory(
    private val getCountries: GetCountries,
    private val sendSMS: SendCodeViaSMS,
    private val sendWhatsApp: SendCodeViaWhatsApp,
    private val checkCode: CheckPhoneCode,
    private val locationDataRepository: LocationDataRepository,
    private val fwfExecutor: FwfExecutor,
    private val resourceHelper: ResourceHelper,
    private val rxBus: RxBus
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // getConstructor throws NoSuchMethodException when no public constructor matches. Types
        // and order must match exactly, so changing either here or in a view model breaks creation
        // at runtime rather than at compile time.
        return modelClass.getConstructor(
            GetCountries::class.java,
            SendCodeViaSMS::class.java,
            SendCodeViaWhatsApp::class.java,
            CheckPhoneCode::class.java,
            LocationDataRepository::class.java,
            FwfExecutor::class.java,
            ResourceHelper::class.java,
            RxBus::class.java
        ).newInstance(
            getCountries,
            sendSMS,
            sendWhatsApp,
            checkCode,
            locationDataRepository,
            fwfExecutor,
            resourceHelper,
            rxBus
        )
    }
}
