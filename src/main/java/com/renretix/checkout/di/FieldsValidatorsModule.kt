/*
 * Registers checkout field validators with Koin as factories, so every injection builds a fresh
 * validator from dependencies resolved at that moment.
 */
package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.AddressFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.CheckoutValidator
import org.koin.dsl.module

internal val fieldsValidatorsModule = module {
    // get() resolves the constructor argument by type from the loaded modules; injection fails at
    // runtime if no module binds that type.
    factory { AddressFieldValidator(get()) }
    factory(definition = CashAmountFieldValidatorFactory)
    factory(definition = DeliveryTimeFieldValidatorFactory)
    factory(definition = DocumentFieldValidatorFactory)
    factory(definition = MandatoryAmountFieldValidatorFactory)
    factory(definition = PaymentMethodFieldValidatorFactory)
    factory(definition = DeliveryTypeAndPhoneFieldValidatorFactory)
    factory(definition = PhoneFieldValidatorFactory)
    factory<CheckoutValidator>(definition = CheckoutValidatorFactory)
}
