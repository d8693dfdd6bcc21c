/*
 * Assembles CheckOutAvailableUserConfigurations for Koin by resolving fourteen checkout view
 * models from the scope and passing them positionally to its constructor. Definition parameters
 * are never read, so every view model comes from the scope's own definitions, and each type must
 * be registered or the lookup throws.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.address.CheckOutAddressViewModel
import com.renretix.presenters.checkout.address.CheckoutDropOffNotesViewModel
import com.renretix.presenters.checkout.billing.CheckOutBillingViewModel
import com.renretix.presenters.checkout.cellbuilder.CheckOutAvailableUserConfigurations
import com.renretix.presenters.checkout.deliverytype.CheckOutDeliveryTypeViewModel
import com.renretix.presenters.checkout.document.CheckOutDocumentViewModel
import com.renretix.presenters.checkout.notes.CheckOutNotesViewModel
import com.renretix.presenters.checkout.paymentmethod.CheckOutLargePaymentMethodViewModel
import com.renretix.presenters.checkout.paymentmethod.CheckOutPaymentMethodViewModel
import com.renretix.presenters.checkout.phone.CheckOutPhoneViewModel
import com.renretix.presenters.checkout.termsandconditions.TermsAndConditionsViewModel
import com.renretix.presenters.checkout.timerange.CheckOutTimeSelectorViewModel
import com.renretix.presenters.checkout.title.CheckOutNotesTitleViewModel
import com.renretix.presenters.checkout.title.CheckOutTitleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an object implementing Function2<Scope, DefinitionParameters, T>, it can be handed directly
 * to a Koin definition in place of a lambda.
 */
internal object CheckOutAvailableUserConfigurationsFactory : Function2<Scope, DefinitionParameters, CheckOutAvailableUserConfigurations> {
    /**
     * Arguments are matched by position, so this order must follow the constructor's parameter
     * order. CheckOutAddressViewModel is requested both first and last, and the two arguments are
     * the same instance only if that type is registered as a single rather than a factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckOutAvailableUserConfigurations(
        scope.get<CheckOutAddressViewModel>(),
        scope.get<CheckoutDropOffNotesViewModel>(),
        scope.get<CheckOutPhoneViewModel>(),
        scope.get<CheckOutPaymentMethodViewModel>(),
        scope.get<CheckOutNotesViewModel>(),
        scope.get<CheckOutDeliveryTypeViewModel>(),
        scope.get<CheckOutTimeSelectorViewModel>(),
        scope.get<CheckOutDocumentViewModel>(),
        scope.get<CheckOutTitleViewModel>(),
        scope.get<TermsAndConditionsViewModel>(),
        scope.get<CheckOutNotesTitleViewModel>(),
        scope.get<CheckOutBillingViewModel>(),
        scope.get<CheckOutLargePaymentMethodViewModel>(),
        scope.get<CheckOutAddressViewModel>()
    )
}
