/*
 * Turns checkout state into the configuration objects that the checkout screen's rows, amount
 * lines, terms block and notes input are drawn from. Each public function creates a Builder, fills
 * it inside apply from CheckoutStateRepository, CheckoutContextWrapper or its own arguments, and
 * returns build(). None of them keeps state between calls, so they can be called in any order and
 * repeated whenever the state changes. Callbacks passed in are stored as the row's action and are
 * left for the view to invoke. The terms and notes builders hand part of their work to the private
 * helpers near the end.
 */
package com.renretix.checkout.utils

import android.app.Activity

import com.renretix.checkout.R
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.checkout.view.uimodels.ActionableItemConfiguration
import com.renretix.checkout.view.uimodels.ClickableString
import com.renretix.checkout.view.uimodels.ContactLessItemConfiguration
import com.renretix.checkout.view.uimodels.DonationItemConfiguration
import com.renretix.checkout.view.uimodels.InputItemConfiguration
import com.renretix.checkout.view.uimodels.PaymentMethodItemConfiguration
import com.renretix.checkout.view.uimodels.TermsAndConditionsItemConfiguration
import com.renretix.checkout.view.uimodels.TipsItemConfiguration
import com.renretix.checkout.view.uimodels.TitleItemConfiguration
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.extensions.notNull
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.Country
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.utils.DateFormatter
import com.renretix.orderui.view.uimodels.LottieItemConfiguration
import com.renretix.orderui.view.uimodels.TicketIconItemConfiguration
import com.renretix.orderui.view.uimodels.TicketItemConfiguration
import com.renretix.servicecore.repositories.VerticalTextRepository

/**
 * Fully qualified name of the JVM class that Kotlin uses to hold this file's top-level functions,
 * for code that has to refer to them by a string.
 */
const val CHECKOUT_CONFIGURATION_HELPER_PATH = "com.renretix.checkout.utils.CheckoutConfigurationHelperKt"

fun buildUserDocument(
    checkoutStateRepository: CheckoutStateRepository,
    country: Country,
    changeUserDocument: () -> Unit
): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        // The title depends on the selected shop and the country code together, and the subtitle
        // falls back to an empty string when no document has been entered yet.
        title = getCountryDocumentTitle(checkoutStateRepository.selectedShop, country.code)
        subtitle = checkoutStateRepository.selectedUserDocument ?: ""
        actionText = R.string.checkout_enter_doc
        action = changeUserDocument
        isEnabled = true
    }.build()
}

fun buildBillingOption(
    country: Country,
    contextWrapper: CheckoutContextWrapper,
    changeBillingInfo: () -> Unit
): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        title = getBillingTitleForCountry(country.code)
        // The billing text is passed through as the wrapper gives it, with no fallback applied
        // here.
        subtitle = contextWrapper.billingInfo
        actionText = R.string.enter
        action = changeBillingInfo
        isEnabled = true
    }.build()
}

fun buildSetupUserAddress(
    checkoutStateRepository: CheckoutStateRepository,
    selectAddressAction: () -> Unit
): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_address
        // The subtitle is blanked when a cart result exists and its address is 0, even if an
        // address is selected. Otherwise it shows selectedAddress as a string, or "" when there is
        // none. For example, with address 0 the row stays empty, and with a null cartResult the
        // selected address is shown.
        subtitle = if (checkoutStateRepository.cartResult != null && checkoutStateRepository.cartResult ?.address == 0) String.empty() else checkoutStateRepository.selectedAddress?.toString() ?: ""
        actionText = R.string.checkout_select
        isEnabled = true
        action = selectAddressAction
    }.build()
}

/**
 * Read-only row: it sets no actionText or action and turns isEnabled off, so the shop address is
 * shown but can't be changed.
 */
fun buildSetupPartnerAddress(checkoutStateRepository: CheckoutStateRepository): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_partner_address
        // Gives an empty subtitle when no shop is selected or the shop has no address.
        subtitle = checkoutStateRepository.selectedShop ?.shopAddress ?.toString() ?: ""
        isEnabled = false
    }.build()
}

fun buildSetupPhone(checkoutStateRepository: CheckoutStateRepository, changePhone: () -> Unit): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_contact_phone
        // A null number and an empty number both end up as an empty subtitle, and any other value
        // is shown as stored.
        subtitle = if (checkoutStateRepository.selectedPhoneNumber.isNullOrEmpty()) String.empty() else checkoutStateRepository.selectedPhoneNumber
        actionText = R.string.enter_doc
        action = changePhone
        isEnabled = true
    }.build()
}

/**
 * The ticket line shows an icon with the amount and sets no description text.
 */
fun buildJoker(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        icon = R.drawable.joker_text_checkout
        amountText = amount
    }.build()
}

/**
 * This builder and the next two take no state and return default configurations, leaving
 * everything to the widgets' own classes.
 */
fun buildTipsWidget(): TipsItemConfiguration {
    return TipsItemConfiguration()
}

fun buildDonationWidget(): DonationItemConfiguration {
    return DonationItemConfiguration()
}

fun buildContactLessWidget(): ContactLessItemConfiguration {
    return ContactLessItemConfiguration()
}

fun buildDeliveryTime(checkoutStateRepository: CheckoutStateRepository, changeDeliveryTime: () -> Unit): ActionableItemConfiguration {
    // completeDate is read only to detect the literal "No Time" below, and is null when no
    // delivery time is selected.
    val time = checkoutStateRepository.selectedDeliveryTime?.completeDate
    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_delivery_time
        // A completeDate of exactly "No Time" blanks the subtitle. Otherwise scheduleToShow is
        // used, and it is null when nothing is selected, because time is then null and not equal
        // to "No Time".
        subtitle = if (time == "No Time") String.empty() else checkoutStateRepository.selectedDeliveryTime?.scheduleToShow
        actionText = R.string.checkout_select
        // The row can be tapped only when the shop accepts pre-orders and the pre-order time list
        // is non-empty; a null anywhere in either chain counts as false. For example, a pre-order
        // shop with an empty list gives a disabled row.
        isEnabled = checkoutStateRepository.selectedShop?.isAcceptsPreOrder.isBooleanAndTrue() &&
                checkoutStateRepository.cartPreorderTimesResult ?.isNotEmpty().isBooleanAndTrue()
        action = changeDeliveryTime
    }.build()
}

fun buildPaymentMethod(
    paymentState: PaymentState,
    paymentDescription: String?,
    paymentLogo: String,
    editPaymentAction: () -> Unit
): PaymentMethodItemConfiguration {
    return PaymentMethodItemConfiguration.Builder().apply {
        walletNewLogo = paymentState.paymentWalletData.newLogoEnabled
        // Set from whether any method is selected at all, independent of the description and logo
        // arguments.
        hasPaymentMethodSelected = paymentState.selectedPaymentMethod.notNull()
        paymentMethodDescription = paymentDescription
        paymentMethodLogo = paymentLogo
        useWalletBalance = paymentState.paymentWalletData.useWalletBalance
        walletBalanceToUse = paymentState.paymentWalletData.walletBalanceToUse
        cartTotal = paymentState.cartTotal
        // With no selected method this is false, so the row is treated as not online.
        paymentMethodIsOnline = paymentState.selectedPaymentMethod ?.isOnline ?: false
        useQrCode = paymentState.useQrCode
        // The this qualifier is needed because the parameter has the same name as the builder
        // property and shadows it inside apply.
        this.editPaymentAction = editPaymentAction
    }.build()
}

fun buildPaymentMethodDetail(checkoutContextWrapper: CheckoutContextWrapper, changePayment: () -> Unit): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_payment_method
        subtitle = checkoutContextWrapper.paymentMethodDescription
        logo = checkoutContextWrapper.creditCardLogo
        actionText = R.string.checkout_select
        action = changePayment
        isEnabled = true
    }.build()
}

fun buildDeliveryType(
    checkoutContextWrapper: CheckoutContextWrapper,
    checkoutStateRepository: CheckoutStateRepository,
    changeDeliveryType: () -> Unit
): ActionableItemConfiguration {
    // True only when a shop is selected and it offers a single delivery type. With no shop it is
    // false.
    val enabled =
        checkoutStateRepository.selectedShop ?.restaurantHasOnlyOneDeliveryType() ?: false

    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_delivery_type
        subtitle = checkoutContextWrapper.deliveryType
        actionText = R.string.checkout_select
        action = changeDeliveryType
        // Inverted, so a shop with one delivery type gets a disabled row, while a missing shop or
        // a shop with several types gets an enabled one.
        isEnabled = enabled.not()
    }.build()
}

fun buildAddVoucherButton(lottieFile: String, action: () -> Unit): LottieItemConfiguration {
    return LottieItemConfiguration.Builder().apply {
        jsonLottie = lottieFile
        // Unlike the rows above, these ticket labels are literal Spanish strings, not string
        // resources, so they are not localized through resources.
        description = "Agregar cupón"
        actionFunction = action
    }.build()
}

fun buildVoucherDiscount(amount: String, action: () -> Unit): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "Descuento por cupón"
        amountText = amount
        actionText = "Editar"
        actionFunction = action
    }.build()
}

fun buildDeliveryNotesTitle(): TitleItemConfiguration {
    return TitleItemConfiguration.Builder().apply {
        title = R.string.checkout_delivery_notes_title
    }.build()
}

fun buildDropOffNotes(checkoutStateRepository: CheckoutStateRepository, changeDropOffNote: () -> Unit): ActionableItemConfiguration {
    return ActionableItemConfiguration.Builder().apply {
        title = R.string.checkout_dropoff_notes
        // The subtitle and the action label both test the same notes field. Empty or missing notes
        // give an empty subtitle and the add label, while existing notes are shown with the edit
        // label.
        subtitle = if (checkoutStateRepository.selectedAddress ?.notes.isNullOrEmpty()) String.empty() else checkoutStateRepository.selectedAddress ?.notes
        actionText = if (checkoutStateRepository.selectedAddress ?.notes.isNullOrEmpty()) R.string.checkout_add else R.string.checkout_edit
        // The notes are read from the selected address, so the row is disabled until an address
        // has been chosen.
        isEnabled = checkoutStateRepository.selectedAddress != null
        action = changeDropOffNote
    }.build()
}

fun buildCashBack(amount: String): TicketIconItemConfiguration {
    return TicketIconItemConfiguration.Builder().apply {
        amountText = amount
        description = "Reintegro en tu Billetera"
        icon = R.drawable.ic_wallet_logo
    }.build()
}

fun buildShippingDetailTitle(): TitleItemConfiguration {
    return TitleItemConfiguration.Builder().apply {
        title = R.string.checkout_shipping_detail_title
    }.build()
}

fun buildBINDiscount(amount: String, descriptionText: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = descriptionText
        amountText = amount
    }.build()
}

fun buildShipping(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "Envío"
        amountText = amount
    }.build()
}

fun buildSubtotal(amount: String, description: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        // A bold description style plus top and bottom margins set the subtotal apart from the
        // lines around it.
        descriptionStyle = R.style.text_view_primary_bold_fifteen
        amountText = amount
        this.description = description
        marginTop = R.dimen.one_standard_size
        marginBottom = R.dimen.half_bit_standard_size
    }.build()
}

fun buildTax(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "ITBMS"
        amountText = amount
    }.build()
}

fun buildTotal(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "Total"
        descriptionStyle = R.style.text_view_primary_bold_twenty
        amountText = amount
        // Larger text and an extra top margin separate the total from the lines above it.
        marginTop = R.dimen.dimen_20dp
    }.build()
}

fun buildPlusDiscount(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "Descuento"
        amountText = amount
        // Gradient background, white text, an icon and fixed sizes mark this discount line.
        background = R.drawable.plus_gradient_horizontal
        descriptionStyle = R.style.text_view_white_regular_fourteen
        icon = R.drawable.plus_logo
        imageWidth = R.dimen.dimen_27dp
        containerHeight = R.dimen.dimen_27dp
    }.build()
}

/**
 * Same background, text style and height as buildPlusDiscount, but it sets no icon or image width.
 */
fun buildReBrandPlusDiscount(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "Descuento Pidemas Plus"
        amountText = amount
        background = R.drawable.plus_gradient_horizontal
        descriptionStyle = R.style.text_view_white_regular_fourteen
        containerHeight = R.dimen.dimen_27dp
    }.build()
}

fun buildStampsDiscount(amount: String): TicketItemConfiguration {
    return TicketItemConfiguration.Builder().apply {
        description = "Descuento por sellos"
        amountText = amount
    }.build()
}

fun buildTermsAndConditions(
    checkoutStateRepository: CheckoutStateRepository,
    checkoutContextWrapper: CheckoutContextWrapper
): TermsAndConditionsItemConfiguration {
    // Missing terms data counts as not approved, which gives the pending text and no accepted
    // date.
    val areTermsAndConditionsApproved =
        checkoutStateRepository.termsAndConditions ?.haveLatestVersionAproved ?: false

    return TermsAndConditionsItemConfiguration.Builder().apply {
        termsAndConditionsApproved = areTermsAndConditionsApproved
        termsAndConditionsTextToShow = if (areTermsAndConditionsApproved) {
                R.string.checkout_terms_and_conditions_accepted
            } else {
                R.string.checkout_terms_and_conditions_pending
            }
        // An empty list when the repository has no terms data.
        termsAndConditionsClickableLinks = getTermsAndConditionsClickableLinks(
                checkoutStateRepository,
                checkoutContextWrapper
            )
        // The accepted date is formatted as day/month/year only when approved. Otherwise it is
        // empty, so the unformatted date is never passed on.
        acceptedDate = if (areTermsAndConditionsApproved) {
                DateFormatter.formatStringDate(
                    checkoutStateRepository.termsAndConditions ?.acceptedDate,
                    "dd/MM/yyyy"
                )
            } else {
                String.empty()
            }
    }.build()
}

private fun generateTermsOrPolicyClickableLink(
    contextWrapper: CheckoutContextWrapper,
    titleRes: Int,
    url: String?
): ClickableString {
    // The ClickableString carries the prefixed URL, but the click handler passes the bare url to
    // openUrl. Both use an empty string when url is null.
    return ClickableString(titleRes, url?.let { "https://stg.static.example/terms/" + it } ?: String.empty()) { activity: Activity ->
        contextWrapper.openUrl(url ?: String.empty(), titleRes, activity)
    }
}

/**
 * Builds either both links, terms first and then policy, or none when termsAndConditions is null.
 * This order is the order of the returned list.
 */
private fun getTermsAndConditionsClickableLinks(
    checkoutStateRepository: CheckoutStateRepository,
    contextWrapper: CheckoutContextWrapper
): List<ClickableString> {
    val termsAndConditionsLinks = mutableListOf<ClickableString>()
    checkoutStateRepository.termsAndConditions ?.let { termsAndConditions ->
        termsAndConditionsLinks.add(
            generateTermsOrPolicyClickableLink(
                contextWrapper,
                R.string.checkout_terms_and_conditions_title,
                termsAndConditions.urlTerms
            )
        )
        termsAndConditionsLinks.add(
            generateTermsOrPolicyClickableLink(
                contextWrapper,
                R.string.checkout_policy_title,
                termsAndConditions.urlPolicy
            )
        )
    }

    return termsAndConditionsLinks
}

private fun getVerticalByBusinessType(
    businessType: String,
    verticalTextRepository: VerticalTextRepository
): Vertical? {
    // Verticals are read from the repository on every call and are not cached here.
    val verticals: List<Vertical> = verticalTextRepository.verticals

    // The match ignores case, and the first match wins when several verticals share a business
    // type. The result is null when none match.
    return verticals.firstOrNull { verticalItem ->
        verticalItem.businessType
            .equals(businessType, ignoreCase = true)
    }
}

private fun getVerticalGenderResId(vertical: Vertical): Int {
    // Compares enum identity. Any gender other than FEMALE, including values added later, gets the
    // male string.
    return if (vertical.gender === Vertical.VerticalGender.FEMALE) {
        R.string.vertical_to_female
    } else {
        R.string.vertical_to_male
    }
}

fun buildInputDeliveryNotes(
    checkoutStateRepository: CheckoutStateRepository,
    verticalTextRepository: VerticalTextRepository,
    checkoutContextWrapper: CheckoutContextWrapper
): InputItemConfiguration {
    // With no selected shop or no business type id, an empty string is used for the lookup.
    val businessType = checkoutStateRepository.selectedShop ?.businessTypeId.orEmpty()
    val vertical: Vertical? = getVerticalByBusinessType(businessType, verticalTextRepository)
    return InputItemConfiguration.Builder().apply {
        // Null notes become "" so the input always starts with a non-null value.
        notes = checkoutStateRepository.notes ?: ""
        notesResId = R.string.notes
        // When no vertical matches, the text becomes empty through orEmpty. Otherwise the wrapper
        // combines the gendered string with the vertical's singular name.
        verticalTextWithGender = vertical?.let {
                checkoutContextWrapper.getVerticalTextWithGender(
                    getVerticalGenderResId(vertical),
                    vertical.singular
                )
            }.orEmpty()
    }.build()
}
