/*
 * Builds the comma-separated list of payment methods to include for the current session. It takes
 * enabled items from the payment data repository, adds entries switched on by current-state
 * feature flags, and maps each raw key to its include value. `getIncludePaymentMethods` runs these
 * steps in order and resets the shared key list first. A non-blank result is also stored in the
 * repository's preferences. The "authAndCapture" key only switches a session flag.
 */
package com.renretix.payment.businesslogic.managers

import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentDataItem
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.payment.utils.IncludePaymentMethods.*
import com.renretix.payment.utils.SpreedlyUtils

class IncludePaymentMethodsManager(
        val session: Session,
        val currentState: CurrentState,
        val paymentDataRepository: PaymentDataRepository
) {

    /**
     * Holds the map most recently fetched in `getIncludePaymentMethods`; it is replaced on every
     * call.
     */
    private var paymentDataItemList: Map<String, PaymentDataItem>? = null
    /**
     * Raw keys gathered during one call, in insertion order; duplicates are kept and appear twice
     * in the output.
     */
    private var includePaymentMethodList: MutableList<String> = mutableListOf()

    /**
     * Spreedly keys need both the session Spreedly flag and `isEnabled`, while other keys need
     * only `isEnabled`. For example, an enabled Spreedly item is skipped while `fwfSpreedly` is
     * not true.
     */
    private fun addIncludePaymentMethod(paymentDataItem: Map.Entry<String, PaymentDataItem>) {
        if (SpreedlyUtils.isSpreedlyType(paymentDataItem.key)) {
            if (session.fwfSpreedly.isBooleanAndTrue() && paymentDataItem.value.isEnabled) {
                includePaymentMethodList.add(paymentDataItem.key)
            }
        } else if (paymentDataItem.value.isEnabled) {
            includePaymentMethodList.add(paymentDataItem.key)
        }
    }

    /**
     * These keys are added whether or not the repository returned them, so an enabled "webpay"
     * item plus the flag yields "webpay" twice.
     */
    private fun addIncludePaymentMethodByFwf() {
        if (currentState.isFwfWebpay) {
            includePaymentMethodList.add("webpay")
        }
        if (currentState.isFwfWebpayOneClick) {
            includePaymentMethodList.add("webpayOneClick")
        }
    }

    /**
     * Walks the keys in order, appending the matching include value for each recognised key;
     * unrecognised keys add nothing to the result.
     */
    private fun includePaymentMethodsList(includePaymentMethodList: MutableList<String>): String {
        val result = mutableListOf<String>()

        includePaymentMethodList.forEach {
            when (it) {
                "edenred" -> {
                    result.add(INCLUDE_EDENRED.paymentMethod)
                }
                "webpay" -> {
                    result.add(INCLUDE_WEBPAY.paymentMethod)
                }
                "mastercardUy" -> {
                    result.add(INCLUDE_MASTERCARD_UY.paymentMethod)
                }
                "mp" -> {
                    result.add(INCLUDE_BASE.paymentMethod)
                }
                "oca" -> {
                    result.add(INCLUDE_OCA.paymentMethod)
                }
                "ingenico" -> {
                    result.add(INCLUDE_INGENICO.paymentMethod)
                }
                "visanet" -> {
                    result.add(INCLUDE_VISANET.paymentMethod)
                }
                "webpayOneClick" -> {
                    result.add(INCLUDE_WEBPAY_ONE_CLICK.paymentMethod)
                }
                "decidir" -> {
                    result.add(INCLUDE_DECIDIR.paymentMethod)
                }
                "authAndCapture" -> {
                    // Sets a flag on the shared session instead of adding an entry, so this key
                    // never shows up in the returned string.
                    session.authAndCaptureEnable = true
                }
                "creditel" -> {
                    result.add(INCLUDE_CREDITEL.paymentMethod)
                }
                "spreedlyAr" -> {
                    result.add(INCLUDE_SPREEDLY_AR.paymentMethod)
                }
                "spreedlyBo" -> {
                    result.add(INCLUDE_SPREEDLY_BO.paymentMethod)
                }
                "spreedlyCl" -> {
                    result.add(INCLUDE_SPREEDLY_CL.paymentMethod)
                }
                "spreedlyCo" -> {
                    result.add(INCLUDE_SPREEDLY_CO.paymentMethod)
                }
                "spreedlyDo" -> {
                    result.add(INCLUDE_SPREEDLY_DO.paymentMethod)
                }
                "spreedlyPa" -> {
                    result.add(INCLUDE_SPREEDLY_PA.paymentMethod)
                }
                "spreedlyPy" -> {
                    result.add(INCLUDE_SPREEDLY_PY.paymentMethod)
                }
                "spreedlyUy" -> {
                    result.add(INCLUDE_SPREEDLY_UY.paymentMethod)
                }
                "spreedlyVe" -> {
                    result.add(INCLUDE_SPREEDLY_VE.paymentMethod)
                }
                else -> {
                    paymentDataRepository.savedPreferencesDataItems
                }
            }
        }

        // For example, keys ["edenred", "authAndCapture", "webpay"] give the edenred and webpay
        // include values joined by a single comma.
        val includePaymentMethodListString = result.joinToString(separator = ",")

        // An empty result is returned as "" but not saved, so any previously stored preferences
        // stay unchanged.
        if (includePaymentMethodListString.isNotBlank()) {
            paymentDataRepository.setPreferencesDataItems(includePaymentMethodListString)
        }

        return includePaymentMethodListString
    }

    fun getIncludePaymentMethods(): String {
        paymentDataItemList = paymentDataRepository.getPaymentDataItems()
        // A fresh list is needed so repeated calls do not pile up keys from earlier calls.
        includePaymentMethodList = mutableListOf()

        // With a null map, only the feature-flag entries can be included.
        paymentDataItemList?.forEach {
            addIncludePaymentMethod(it)
        }

        addIncludePaymentMethodByFwf()

        return includePaymentMethodsList(includePaymentMethodList = includePaymentMethodList)
    }
}
