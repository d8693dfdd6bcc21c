package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.AddressFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.CashAmountFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.CheckoutValidator
import com.renretix.checkout.businesslogic.handlers.validators.DeliveryTimeFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.DeliveryTypeAndPhoneFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.DocumentFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.MandatoryAmountFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.PaymentMethodFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.PhoneFieldValidator
import org.koin.dsl.module

/**
 * Each validator is a factory, so every get() or inject() builds a new instance, and state kept in
 * one is never seen by another consumer.
 */
internal val fieldsValidatorsModule = module {
    factory {
        AddressFieldValidator()
    }
    factory {
        CashAmountFieldValidator()
    }
    factory {
        DeliveryTimeFieldValidator()
    }
    factory {
        DocumentFieldValidator()
    }
    factory {
        MandatoryAmountFieldValidator()
    }
    factory {
        PaymentMethodFieldValidator()
    }
    factory {
        DeliveryTypeAndPhoneFieldValidator()
    }
    factory {
        PhoneFieldValidator()
    }
    // Built with no arguments, so nothing registered here is injected into it.
    factory {
        CheckoutValidator()
    }
}
