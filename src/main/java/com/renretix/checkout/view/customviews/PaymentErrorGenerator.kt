/*
 * Turns a failed payment result into an error-screen configuration. createErrorData first branches
 * on the result's message: "HIGH_RISK", "LOW_RISK", or anything else. Low-risk failures then
 * branch again on the error detail category. Most branches pick a delivery or online variant from
 * flags on the injected CheckoutStateRepository (delivery support, WebPay, Chilean store, new
 * card), usually starting from a shared "general" builder and then adding or replacing CTAs and
 * actions. Every action navigates through PaymentOnlineErrorCallback and then reports tracking
 * with the stored error result and one of the companion action keys.
 */
package com.renretix.checkout.view.customviews

import android.content.Context

import androidx.annotation.StringRes

import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.entities.ErrorResult
import com.renretix.checkout.businesslogic.entities.PaymentErrorReason
import com.renretix.checkout.businesslogic.handlers.PaymentOnlineErrorCallback
import com.renretix.checkout.view.customviews.error.ErrorDataConfig
import com.renretix.checkout.view.customviews.error.ErrorViewAction
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.servicecore.repositories.VerticalTextRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentErrorGenerator(
    private val context: Context,
    private val repository: VerticalTextRepository,
) : KoinComponent {

    /**
     * Assigned at the start of createErrorData. It is read only by the navigate helpers, which run
     * only from actions built after that assignment. Because it is a single field, actions from an
     * earlier configuration report whichever result was passed to the latest createErrorData call.
     */
    private lateinit var detectedErrorResult: ErrorResult

    /**
     * Resolved lazily through Koin on first access. Most flags are read while the builder is
     * assembled, but navigateToNewCardEdit reads isNewCard again when the user taps.
     */
    private val checkoutStateRepository: CheckoutStateRepository by inject()

    /**
     * Example: message "LOW_RISK", detail "EXPIRED_CARD", delivery supported, new card. This goes
     * through deliveryExpiredCardError and yields an expired-card screen with an "edit" primary
     * CTA that opens card editing, plus a "choose payment" secondary CTA that opens payment
     * methods with the EXPIRED reason.
     */
    fun createErrorData(errorResult: ErrorResult, callback: PaymentOnlineErrorCallback): ErrorDataConfig {
        detectedErrorResult = errorResult
        // Matching is exact and case-sensitive; any other message, including a lowercase variant,
        // gets the general error.
        return when (detectedErrorResult.message) {
            "HIGH_RISK" -> buildHighRiskError(callback)
            "LOW_RISK" -> buildLowRiskErrorBuilder(detectedErrorResult.errorDetail.toNotNullable(), callback)
            else -> buildGeneralError(callback)
        }.build()
    }

    /**
     * An unrecognised category falls back to the same general error as an unrecognised message.
     */
    private fun buildLowRiskErrorBuilder(category: String, callback: PaymentOnlineErrorCallback): ErrorDataConfig.Builder {
        return when (category) {
            "BLOCKED_CARD" -> buildBlockedCardError(callback)
            "INVALID_CARD" -> buildInvalidCardError(callback)
            "EXPIRED_CARD" -> buildExpiredCardError(callback)
            "INSUFFICIENT_FUNDS" -> buildInsufficientFundsError(callback)
            else -> buildGeneralError(callback)
        }
    }

    /**
     * Delivery-supported checkouts offer only the payment-method change; the online variant adds a
     * secondary CTA back to the vertical store.
     */
    private fun buildBlockedCardError(callback: PaymentOnlineErrorCallback) = if (checkoutStateRepository.isDeliverySupported) {
        deliveryBlockedCardError(callback)
    } else {
        onlineBlockedCardError(callback)
    }

    /**
     * The delivery variant always shows a "choose payment" secondary label, while the online
     * variant changes its CTAs only for new cards.
     */
    private fun buildInvalidCardError(callback: PaymentOnlineErrorCallback) = if (checkoutStateRepository.isDeliverySupported) {
        deliveryInvalidError(callback)
    } else {
        onlineInvalidError(callback)
    }

    /**
     * Mirrors the invalid-card split, with the EXPIRED reason passed to payment methods.
     */
    private fun buildExpiredCardError(callback: PaymentOnlineErrorCallback) = if (checkoutStateRepository.isDeliverySupported) {
        deliveryExpiredCardError(callback)
    } else {
        onlineExpiredCardError(callback)
    }

    /**
     * Same split as blocked cards: the delivery variant equals the general one, and the online
     * variant adds a store CTA.
     */
    private fun buildInsufficientFundsError(callback: PaymentOnlineErrorCallback) = if (checkoutStateRepository.isDeliverySupported) {
        deliveryInsufficientFundsError(callback)
    } else {
        onlineInsufficientFundsError(callback)
    }

    /**
     * The store CTA is offered only when none of delivery support, WebPay or Chilean store
     * applies. In every case the primary action opens payment methods with the OTHER reason.
     */
    private fun buildGeneralError(callback: PaymentOnlineErrorCallback) = ErrorDataConfig.Builder()
        .title(context.getString(R.string.payment_error_general_title))
        .description(context.getString(R.string.payment_error_general_description))
        .apply {
            if (checkoutStateRepository.isDeliverySupported ||
                checkoutStateRepository.isWebPay || checkoutStateRepository.isChileanStore
            ) {
                primaryCta(context.getString(R.string.payment_error_choose_action))
                    .primaryAction(object : ErrorViewAction {
                        override fun action() {
                            navigateToPaymentMethods(PaymentErrorReason.OTHER.reason, callback)
                        }
                    })
            } else {
                // A null store type becomes an empty string before lookup; if no vertical matches,
                // the secondary label is empty but its action still navigates to the store.
                secondaryCta(getVerticalErrorCta(checkoutStateRepository.storeType ?: String.empty()))
                    .secondaryAction(object : ErrorViewAction {
                        override fun action() {
                            navigateToStore(callback)
                        }
                    })
                primaryCta(context.getString(R.string.payment_error_choose_action))
                    .primaryAction(object : ErrorViewAction {
                        override fun action() {
                            navigateToPaymentMethods(PaymentErrorReason.OTHER.reason, callback)
                        }
                    })
            }
        }

    /**
     * Delivery and WebPay checkouts keep the user in checkout by changing payment; all others are
     * sent back to the vertical store.
     */
    private fun buildHighRiskError(callback: PaymentOnlineErrorCallback) =
        if (checkoutStateRepository.isDeliverySupported || checkoutStateRepository.isWebPay) {
            deliveryHighRiskError(callback)
        } else {
            verticalHighRiskError(callback)
        }

    /**
     * This is the only high-risk variant whose sole action leaves checkout for the store; its
     * label depends on the store type resolving to a vertical.
     */
    private fun verticalHighRiskError(callback: PaymentOnlineErrorCallback) =
        ErrorDataConfig.Builder()
            .title(context.getString(R.string.payment_error_high_risk_title))
            .description(context.getString(R.string.payment_error_high_risk_unsupported_delivery_description))
            .primaryCta(getVerticalErrorCta(checkoutStateRepository.storeType ?: String.empty()))
            .primaryAction(object : ErrorViewAction {
                override fun action() {
                    navigateToStore(callback)
                }
            })

    /**
     * Only the primary label is replaced; the action from deliveryGeneralHighRiskError stays,
     * opening payment methods with the HIGH_RISK reason. The label set in the general builder is
     * therefore always overwritten here.
     */
    private fun deliveryHighRiskError(callback: PaymentOnlineErrorCallback) =
        deliveryGeneralHighRiskError(callback).apply {
            // A distinct label is used only when the store is Chilean and WebPay both apply.
            if (checkoutStateRepository.isChileanStore && checkoutStateRepository.isWebPay) {
                primaryCta(context.getString(R.string.payment_error_high_risk_action_chilean))
            } else {
                primaryCta(context.getString(R.string.payment_error_high_risk_action))
            }
        }

    private fun deliveryGeneralHighRiskError(callback: PaymentOnlineErrorCallback) =
        ErrorDataConfig.Builder()
            .title(context.getString(R.string.payment_error_high_risk_title))
            .description(context.getString(R.string.payment_error_high_risk_main_description))
            .primaryCta(context.getString(R.string.payment_error_delivery_action))
            .primaryAction(object : ErrorViewAction {
                override fun action() {
                    navigateToPaymentMethods(PaymentErrorReason.HIGH_RISK.reason, callback)
                }
            })

    /**
     * The label and the action both depend on isNewCard. A new card shows "edit" and opens card
     * editing; otherwise it shows "choose" and opens payment methods with the INVALID reason.
     */
    private fun generalInvalidError(callback: PaymentOnlineErrorCallback) = ErrorDataConfig.Builder()
        .title(context.getString(R.string.payment_error_invalid_card_title))
        .description(context.getString(R.string.payment_error_invalid_card_description))
        .primaryCta(provideCtaForNewCardEdit())
        .primaryAction(object : ErrorViewAction {
            override fun action() {
                navigateToNewCardEdit(callback, PaymentErrorReason.INVALID.reason)
            }
        })

    /**
     * For saved cards the general configuration is kept unchanged. For new cards the "choose
     * payment" option is added, either replacing the edit action or sitting beside it.
     */
    private fun onlineInvalidError(callback: PaymentOnlineErrorCallback) =
        generalInvalidError(callback).apply {
            if (checkoutStateRepository.isNewCard) {
                // This is true unless the store is both Chilean and WebPay. In that case the edit
                // action remains primary and "choose payment" becomes secondary; otherwise "choose
                // payment" replaces the edit action as primary.
                if (!checkoutStateRepository.isChileanStore || !checkoutStateRepository.isWebPay) {
                    primaryCta(context.getString(R.string.payment_error_choose_action))
                        .primaryAction(object : ErrorViewAction {
                            override fun action() {
                                navigateToPaymentMethods(
                                    PaymentErrorReason.INVALID.reason,
                                    callback
                                )
                            }
                        })
                } else {
                    secondaryCta(context.getString(R.string.payment_error_choose_action))
                        .secondaryAction(object : ErrorViewAction {
                            override fun action() {
                                navigateToPaymentMethods(
                                    PaymentErrorReason.INVALID.reason,
                                    callback
                                )
                            }
                        })
                }
            }
        }

    private fun deliveryInvalidError(callback: PaymentOnlineErrorCallback) =
        generalInvalidError(callback).apply {
            // The secondary label is set for every card, but its action is attached only inside
            // the new-card branch.
            secondaryCta(context.getString(R.string.payment_error_choose_action))
            if (checkoutStateRepository.isNewCard) {
                // Re-attaches the same edit-or-change behaviour that generalInvalidError already
                // set as the primary action.
                primaryAction(object : ErrorViewAction {
                    override fun action() {
                        navigateToNewCardEdit(callback, PaymentErrorReason.INVALID.reason)
                    }
                })
                secondaryAction(object : ErrorViewAction {
                    override fun action() {
                        navigateToPaymentMethods(PaymentErrorReason.INVALID.reason, callback)
                    }
                })
            }
        }

    /**
     * Blocked cards offer no edit option; the primary action always opens payment methods with the
     * BLOCKED reason.
     */
    private fun generalBlockedCardError(callback: PaymentOnlineErrorCallback) =
        ErrorDataConfig.Builder()
            .title(context.getString(R.string.payment_error_blocked_card_title))
            .description(context.getString(R.string.payment_error_blocked_card_description))
            .primaryCta(context.getString(R.string.payment_error_choose_action))
            .primaryAction(object : ErrorViewAction {
                override fun action() {
                    navigateToPaymentMethods(PaymentErrorReason.BLOCKED.reason, callback)
                }
            })

    /**
     * Adds a store CTA as secondary. Its label can be empty when the store type matches no
     * vertical.
     */
    private fun onlineBlockedCardError(callback: PaymentOnlineErrorCallback) =
        generalBlockedCardError(callback).apply {
            secondaryCta(getVerticalErrorCta(checkoutStateRepository.storeType ?: String.empty()))
                .secondaryAction(object : ErrorViewAction {
                    override fun action() {
                        navigateToStore(callback)
                    }
                })
        }

    /**
     * Delivery checkouts show the general blocked-card screen with no extra CTA.
     */
    private fun deliveryBlockedCardError(callback: PaymentOnlineErrorCallback) =
        generalBlockedCardError(callback)

    /**
     * Same shape as generalInvalidError, using expired-card texts and the EXPIRED reason.
     */
    private fun generalExpiredCardError(callback: PaymentOnlineErrorCallback) =
        ErrorDataConfig.Builder()
            .title(context.getString(R.string.payment_error_expired_card_title))
            .description(context.getString(R.string.payment_error_expired_card_description))
            .primaryCta(provideCtaForNewCardEdit())
            .primaryAction(object : ErrorViewAction {
                override fun action() {
                    navigateToNewCardEdit(callback, PaymentErrorReason.EXPIRED.reason)
                }
            })

    /**
     * Same placement rule as onlineInvalidError. For new cards, Chilean WebPay stores keep edit as
     * primary and add "choose payment" as secondary, while other stores get "choose payment" as
     * primary.
     */
    private fun onlineExpiredCardError(callback: PaymentOnlineErrorCallback) =
        generalExpiredCardError(callback).apply {
            if (checkoutStateRepository.isNewCard) {
                if (checkoutStateRepository.isChileanStore && checkoutStateRepository.isWebPay && checkoutStateRepository.isNewCard) {
                    secondaryCta(context.getString(R.string.payment_error_choose_action))
                        .secondaryAction(object : ErrorViewAction {
                            override fun action() {
                                navigateToPaymentMethods(
                                    PaymentErrorReason.EXPIRED.reason,
                                    callback
                                )
                            }
                        })
                } else {
                    primaryCta(context.getString(R.string.payment_error_choose_action))
                        .primaryAction(object : ErrorViewAction {
                            override fun action() {
                                navigateToPaymentMethods(
                                    PaymentErrorReason.EXPIRED.reason,
                                    callback
                                )
                            }
                        })
                }
            }
        }

    /**
     * The secondary label is attached before apply and so appears for every card, while its action
     * is attached only for new cards.
     */
    private fun deliveryExpiredCardError(callback: PaymentOnlineErrorCallback) =
        generalExpiredCardError(callback).secondaryCta(context.getString(R.string.payment_error_choose_action))
            .apply {
                if (checkoutStateRepository.isNewCard) {
                    secondaryAction(object : ErrorViewAction {
                        override fun action() {
                            navigateToPaymentMethods(PaymentErrorReason.EXPIRED.reason, callback)
                        }
                    })
                }
            }

    /**
     * Insufficient funds never offers editing; the primary action opens payment methods with the
     * INSUFFICIENT_FUNDS reason.
     */
    private fun generalInsufficientFundsError(callback: PaymentOnlineErrorCallback) =
        ErrorDataConfig.Builder()
            .title(context.getString(R.string.payment_error_insufficient_funds_title))
            .description(context.getString(R.string.payment_error_insufficient_funds_description))
            .primaryCta(context.getString(R.string.payment_error_choose_action))
            .primaryAction(object : ErrorViewAction {
                override fun action() {
                    navigateToPaymentMethods(
                        PaymentErrorReason.INSUFFICIENT_FUNDS.reason,
                        callback
                    )
                }
            })

    /**
     * Adds the store CTA as secondary, following the same pattern as onlineBlockedCardError.
     */
    private fun onlineInsufficientFundsError(callback: PaymentOnlineErrorCallback) =
        generalInsufficientFundsError(callback).apply {
            secondaryCta(getVerticalErrorCta(checkoutStateRepository.storeType ?: String.empty()))
                .secondaryAction(object : ErrorViewAction {
                    override fun action() {
                        navigateToStore(callback)
                    }
                })
        }

    /**
     * Delivery checkouts get the general insufficient-funds screen as is.
     */
    private fun deliveryInsufficientFundsError(callback: PaymentOnlineErrorCallback) =
        generalInsufficientFundsError(callback)

    /**
     * Matches what navigateToNewCardEdit does on tap, provided isNewCard does not change between
     * building and tapping.
     */
    private fun provideCtaForNewCardEdit() =
        if (checkoutStateRepository.isNewCard) {
            context.getString(R.string.payment_error_edit_action)
        } else {
            context.getString(R.string.payment_error_choose_action)
        }

    /**
     * Example: store type "Pharmacy" matches a vertical whose businessType is "pharmacy", because
     * the comparison ignores case. The result is payment_error_vertical_action formatted with the
     * gendered "other" word followed by that vertical's singular name. No match gives an empty
     * label.
     */
    private fun getVerticalErrorCta(businessType: String): String {
        val vertical = getVerticalByBusinessType(businessType)
        return if (vertical != null) {
            val otherVertical = getVerticalText(vertical, VerticalType.OTHER)
            context.getString(R.string.payment_error_vertical_action, otherVertical)
        } else {
            String.empty()
        }
    }

    /**
     * Only FEMALE selects the female string; every other gender value uses the male string.
     */
    private fun getVerticalText(vertical: Vertical, objectType: VerticalType): String {
        return when (objectType) {
            VerticalType.OTHER -> {
                val resId = if (vertical.gender == Vertical.VerticalGender.FEMALE) {
                    R.string.checkout_vertical_other_female
                } else {
                    R.string.checkout_vertical_other_male
                }
                // The resolved resource id is handed on; the gendered word and the singular name
                // are joined below.
                getVerticalStringByGender(vertical, resId)
            }
        }
    }

    /**
     * The parameter holds a string resource id, not a gender value, and the two parts are joined
     * by a single space.
     */
    private fun getVerticalStringByGender(vertical: Vertical, @StringRes gender: Int): String =
        context.getString(gender) + " " + vertical.singular

    /**
     * Returns null when no vertical matches. If several match, the first in the repository's list
     * order wins.
     */
    private fun getVerticalByBusinessType(businessType: String): Vertical? =
        repository.verticals.firstOrNull { it.businessType.equals(businessType, true) }

    /**
     * Each navigate helper calls navigation before tracking, and all of them report the result
     * stored by the latest createErrorData call.
     */
    private fun navigateToEditCard(callback: PaymentOnlineErrorCallback) {
        callback.navigateToEditCreditCardInfo()
        callback.trackErrorActionExecuted(detectedErrorResult, ACTION_EDIT_CARD)
    }

    /**
     * Tracked as ACTION_GO_TO_HOME even though the navigation target is the vertical store.
     */
    private fun navigateToStore(callback: PaymentOnlineErrorCallback) {
        callback.navigateToVerticalStore()
        callback.trackErrorActionExecuted(detectedErrorResult, ACTION_GO_TO_HOME)
    }

    /**
     * The reason string is forwarded to the callback unchanged; tracking records only the fixed
     * action key, not the reason.
     */
    private fun navigateToPaymentMethods(reason: String, callback: PaymentOnlineErrorCallback) {
        callback.navigateToPaymentMethods(reason)
        callback.trackErrorActionExecuted(detectedErrorResult, ACTION_CHANGE_PAYMENT)
    }

    /**
     * Decides at tap time: new cards go to card editing, saved cards go to payment methods with
     * the given reason. Every call in this class passes an explicit reason, so the OTHER default
     * is never used here.
     */
    private fun navigateToNewCardEdit(
        callback: PaymentOnlineErrorCallback,
        reason: String = PaymentErrorReason.OTHER.reason
    ) {
        if (checkoutStateRepository.isNewCard) {
            navigateToEditCard(callback)
        } else {
            navigateToPaymentMethods(reason, callback)
        }
    }

    /**
     * Has a single value, so the when in getVerticalText needs no else branch.
     */
    enum class VerticalType { OTHER }

    /**
     * Action identifiers passed to trackErrorActionExecuted, one for each navigation helper.
     */
    companion object {
        const val ACTION_EDIT_CARD = "edit_card"
        const val ACTION_CHANGE_PAYMENT = "change_payment_method"
        const val ACTION_GO_TO_HOME = "redirect_to_shop_list"
    }
}
