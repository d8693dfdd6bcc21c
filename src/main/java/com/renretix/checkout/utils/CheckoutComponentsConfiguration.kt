/*
 * Top-level builders decide, item by item, whether a checkout screen element is shown, and either
 * delegate to a matching build function or return null so the caller leaves it out. Each check
 * reads current state from the repositories, selected country, session or feature-flag manager it
 * is given, and no state is kept between calls. Feature-flag checks suspend, which is why the
 * notes and shop-address builders are suspend functions. The shop-address builder hands its item
 * to a callback instead of returning it.
 */
package com.renretix.checkout.utils

import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.checkout.view.uimodels.ActionableItemConfiguration
import com.renretix.checkout.view.uimodels.ContactLessItemConfiguration
import com.renretix.checkout.view.uimodels.DonationItemConfiguration
import com.renretix.checkout.view.uimodels.InputItemConfiguration
import com.renretix.checkout.view.uimodels.PaymentMethodItemConfiguration
import com.renretix.checkout.view.uimodels.TermsAndConditionsItemConfiguration
import com.renretix.checkout.view.uimodels.TipsItemConfiguration
import com.renretix.checkout.view.uimodels.TitleItemConfiguration
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.BillingTypes
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.extensions.notNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.servicecore.repositories.VerticalTextRepository

/**
 * Names the class under which Java code sees this file's top-level functions, so they can be
 * referenced by a string path.
 */
const val CHECKOUT_COMPONENTS_CONFIGURATION_PATH = "com.renretix.checkout.utils.CheckoutComponentsConfigurationKt"

/**
 * Delivery time and delivery type go straight to their builders with no condition here, so any
 * null result can only come from the builder.
 */
fun addDeliveryTimeActionable(
    checkoutStateRepository: CheckoutStateRepository,
    selectDeliveryTime: () -> Unit
): ActionableItemConfiguration? =
    buildDeliveryTime(checkoutStateRepository, selectDeliveryTime)

fun addDeliveryTypeActionable(
    checkoutStateRepository: CheckoutStateRepository,
    checkoutContextWrapper: CheckoutContextWrapper,
    selectDeliveryType: () -> Unit
): ActionableItemConfiguration? =
    buildDeliveryType(checkoutContextWrapper, checkoutStateRepository, selectDeliveryType)

/**
 * Drop-off notes need an address that can be shown and a selected shop whose live-order-tracking
 * flag is true; with no selected shop the safe call yields null before isBooleanAndTrue is
 * applied.
 */
fun addDropOffNotesActionable(
    checkoutStateRepository: CheckoutStateRepository,
    selectDropOffNotesAction: () -> Unit
): ActionableItemConfiguration? = if (checkoutStateRepository.canShowAddress() && checkoutStateRepository.selectedShop?.isUseLiveOrderTracking.isBooleanAndTrue()) {
    buildDropOffNotes(checkoutStateRepository, selectDropOffNotesAction)
} else {
    null
}

/**
 * Built only while the wallet is enabled, and addPaymentMethodActionable below uses the negated
 * condition, so for one payment state at most one of the two is built.
 */
fun addPaymentMethod(
    paymentState: PaymentState,
    paymentMethodDescription: String?,
    paymentMethodLogo: String,
    editPayment: () -> Unit
): PaymentMethodItemConfiguration? = if (paymentState.paymentWalletData.walletEnabled) {
    buildPaymentMethod(paymentState, paymentMethodDescription, paymentMethodLogo, editPayment)
} else {
    null
}

fun addPaymentMethodActionable(
    paymentStateRepository: PaymentStateRepository,
    checkoutContextWrapper: CheckoutContextWrapper,
    selectPaymentMethodAction: () -> Unit
): ActionableItemConfiguration? = if (!paymentStateRepository.paymentState.paymentWalletData.walletEnabled) {
    buildPaymentMethodDetail(checkoutContextWrapper, selectPaymentMethodAction)
} else {
    null
}

fun addShippingDetailTitle(): TitleItemConfiguration = buildShippingDetailTitle()

suspend fun addShopAddressActionable(
    checkoutStateRepository: CheckoutStateRepository,
    checkoutFwfManager: CheckoutSupportFwfManager,
    result: (ActionableItemConfiguration?) -> Unit
) {
    // The block receives a value from checkAndExecute, and the setup-partner-address item is built
    // only when that value is not null and the address cannot be shown; otherwise the callback,
    // invoked inside the block, gets null.
    checkoutFwfManager.checkAndExecute(checkoutStateRepository.isPickUp, CheckoutFwfFeatures.AB_AND_CHECKOUT_PICKUP_ADDRESS) {
        val addActionable = if (it.notNull() && !checkoutStateRepository.canShowAddress()) {
            buildSetupPartnerAddress(checkoutStateRepository)
        } else {
            null
        }

        result.invoke(addActionable)
    }
}

fun addTermsAndConditions(
    checkoutStateRepository: CheckoutStateRepository,
    checkoutContextWrapper: CheckoutContextWrapper
): TermsAndConditionsItemConfiguration? {
    val termsAndConditions = checkoutStateRepository.getTermsAndConditions()
    // Terms are offered only when the error text, made non-null by toNotNullable, is empty, so any
    // reported error hides the item.
    return if (termsAndConditions?.error.toNotNullable().isEmpty()) {
        buildTermsAndConditions(checkoutStateRepository, checkoutContextWrapper)
    } else {
        null
    }
}

/**
 * The notes title and addNotes below each check the same flag on their own, and when it is true
 * both return null, so the title and input appear or disappear together.
 */
suspend fun addDeliveryNotesTitle(
    checkoutFwfManager: CheckoutSupportFwfManager
): TitleItemConfiguration? = if (checkoutFwfManager.checkAndExecute(flag = CheckoutFwfFeatures.AND_REST_HIDE_CUSTOMERS_NOTES).isBooleanAndTrue()) {
    null
} else {
    buildDeliveryNotesTitle()
}

suspend fun addNotes(
    checkoutStateRepository: CheckoutStateRepository,
    verticalTextRepository: VerticalTextRepository,
    checkoutContextWrapper: CheckoutContextWrapper,
    checkoutFwfManager: CheckoutSupportFwfManager
): InputItemConfiguration? = if (checkoutFwfManager.checkAndExecute(flag = CheckoutFwfFeatures.AND_REST_HIDE_CUSTOMERS_NOTES).isBooleanAndTrue()) {
    null
} else {
    buildInputDeliveryNotes(checkoutStateRepository, verticalTextRepository, checkoutContextWrapper)
}

fun addUserAddressActionable(
    checkoutStateRepository: CheckoutStateRepository,
    selectAddressAction: () -> Unit
): ActionableItemConfiguration? = if (checkoutStateRepository.canShowAddress()) {
    buildSetupUserAddress(checkoutStateRepository, selectAddressAction)
} else {
    null
}

fun addUserBillingActionable(
    checkoutStateRepository: CheckoutStateRepository,
    locationDataRepository: LocationDataRepository,
    contextWrapper: CheckoutContextWrapper,
    changeBillingInfo: () -> Unit
): ActionableItemConfiguration? {
    val selectedCountry = locationDataRepository.selectedCountry

    // Billing needs a selected country, a shop with generateFinalUserDocuments true, and a country
    // supporting COMPANY_NAME_AND_NUMBER; a country without that type returns null even when the
    // shop generates documents.
    return if (selectedCountry != null && checkoutStateRepository.selectedShop?.generateFinalUserDocuments.isBooleanAndTrue()) {
        if (selectedCountry.containsBillType(BillingTypes.COMPANY_NAME_AND_NUMBER)) {
            buildBillingOption(selectedCountry, contextWrapper, changeBillingInfo)
        } else {
            null
        }
    } else {
        null
    }
}

fun addUserDocumentActionable(
    checkoutStateRepository: CheckoutStateRepository,
    locationDataRepository: LocationDataRepository,
    session: Session,
    changeUserDocument: () -> Unit
): ActionableItemConfiguration? {
    val selectedCountry = locationDataRepository.selectedCountry

    // Whenever a country is selected, shouldShowIdCard also writes that country's identity-card
    // behaviour into the session, even if no item is returned.
    return if (selectedCountry != null && shouldShowIdCard(
            selectedCountry,
            checkoutStateRepository.selectedShop,
            session
        )
    ) {
        buildUserDocument(checkoutStateRepository, selectedCountry, changeUserDocument)
    } else {
        null
    }
}

/**
 * Uses the opposite condition to addUserAddressActionable, so for one checkout state at most one
 * of the address and phone items is built.
 */
fun addUserPhoneActionable(
    checkoutStateRepository: CheckoutStateRepository,
    selectUserPhoneAction: () -> Unit
): ActionableItemConfiguration? = if (!checkoutStateRepository.canShowAddress()) {
    buildSetupPhone(checkoutStateRepository, selectUserPhoneAction)
} else {
    null
}

/**
 * The donation, tips and contact-less widgets have no condition here and are built on every call.
 */
fun addDonationWidget(): DonationItemConfiguration = buildDonationWidget()

fun addTipsWidget(): TipsItemConfiguration = buildTipsWidget()

fun addContactLessWidget(): ContactLessItemConfiguration = buildContactLessWidget()
