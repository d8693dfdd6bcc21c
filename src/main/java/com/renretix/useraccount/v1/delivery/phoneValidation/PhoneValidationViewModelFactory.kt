/*
 * Builds view models by reflection, handing the nine dependencies given to this factory to the
 * requested class's public constructor. That constructor's parameters must have exactly these
 * types in exactly this order. Each view model it creates gets the same dependency instances.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.useraccount.v1.delivery.utils.tracking.PhoneValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v1.domain.actions.GetCountriesConfiguration
import com.renretix.useraccount.v1.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v1.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v1.infrastructure.RxBus

class PhoneValidationViewModelFactory(
    private val getCountriesConfiguration: GetCountriesConfiguration,
    private val sendSMS: SendCodeViaSMS,
    private val sendWhatsApp: SendCodeViaWhatsApp,
    private val checkCode: CheckPhoneCode,
    private val locationDataRepository: LocationDataRepository,
    private val tracking: PhoneValidationGTMHandler,
    private val fwfExecutor: FwfExecutor,
    private val resourceHelper: ResourceHelper,
    private val rxBus: RxBus
) : ViewModelProvider.Factory {

    /**
     * getConstructor matches only a public constructor whose parameter types equal this list
     * exactly, and it throws NoSuchMethodException otherwise. The argument list passed to
     * newInstance must stay in the same order as the type list, so adding a view model parameter
     * means editing both lists together.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        modelClass.getConstructor(
            GetCountriesConfiguration::class.java,
            SendCodeViaSMS::class.java,
            SendCodeViaWhatsApp::class.java,
            CheckPhoneCode::class.java,
            LocationDataRepository::class.java,
            PhoneValidationGTMHandler::class.java,
            FwfExecutor::class.java,
            ResourceHelper::class.java,
            RxBus::class.java
        ).newInstance(
            getCountriesConfiguration,
            sendSMS,
            sendWhatsApp,
            checkCode,
            locationDataRepository,
            tracking,
            fwfExecutor,
            resourceHelper,
            rxBus
        )
}
