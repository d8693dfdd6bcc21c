/*
 * Removes doubled online gateway ids from payment-method lists. Each country group pairs one
 * non-Spreedly id with one or more Spreedly-named ids, and when a list holds more than one id from
 * a group, the non-Spreedly id is dropped. The same rule runs over PaymentMethod objects,
 * PaymentMethodForRefine entries and raw Int ids, and all three share the private Long group
 * checks at the bottom. Groups are tested in a fixed order (Uruguay, Argentina, Chile, then the
 * Ingenico group), and only the first group that triggers is resolved. Separately, country codes
 * map to Spreedly key strings, and refine selections are widened to a whole group.
 */
package com.renretix.payment.utils

import com.renretix.model.utils.CountryEnum
import com.renretix.models.models.filter.shops.PaymentMethodForRefine
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Shop

@Deprecated(message = "temporary utility class waiting for spreedly migration")
object SpreedlyUtils {
    /**
     * Ids are compared as Long, and the group each id belongs to is set only by the extension
     * functions at the end of the object.
     */
    private const val VISA_NET_ID = 68L
    private const val MERCADOPAGO_ID = 56L
    private const val DECIDIR_ID = 87L
    private const val INGENICO_ID = 113L
    private const val SPREEDLY_UY_ID = 115L
    private const val SPREEDLY_CL_ID = 117L
    private const val SPREEDLY_AR_ID = 118L
    private const val SPREEDLY_BO_ID = 122L
    private const val SPREEDLY_PA_ID = 139L
    private const val SPREEDLY_PY_ID = 140L

    /**
     * Replaces each shop's paymentMethods in place with the filtered list, so the caller's Shop
     * objects change. The returned list holds those same objects in input order, and an empty
     * input yields an empty list.
     */
    @JvmStatic
    fun filterShopsWithSpreedlyPaymentMethod(shopList: List<Shop>): List<Shop> {
        var shops: List<Shop> = mutableListOf()
        for (shop in shopList) {
            val paymentMethods = filterSpreedlyOnlinePayment(shop.paymentMethods)
            shop.paymentMethods = paymentMethods
            shops += shop
        }
        return shops
    }

    /**
     * Every branch returns a new ArrayList, never the input. Example: ids [115, 68, 118, 87] hold
     * two Uruguay ids, so VISA_NET_ID is dropped and [115, 118, 87] is returned; the Argentina
     * pair 118/87 stays because of the early return. With [117, 56], the Uruguay and Argentina
     * counts are below two, so MERCADOPAGO_ID is removed, giving [117].
     */
    @JvmStatic
    fun filterSpreedlyOnlinePayment(paymentMethods: List<PaymentMethod>): ArrayList<PaymentMethod> {
        val paymentMethodsUruguay = paymentMethods
            .filter { it.id.isUyVisa() }
            .toCollection(ArrayList())
        // Si hay más de uno en uruguay se descarta Visanet
        if (paymentMethodsUruguay.size > 1) {
            return paymentMethods
                .filter { it.id != VISA_NET_ID }
                .toCollection(ArrayList())
        }
        val paymentMethodsArgentina = paymentMethods
            .filter { it.id.isArPaymentMethod() }
            .toCollection(ArrayList())
        // Si hay más de uno en argentina se descarta Decidir
        if (paymentMethodsArgentina.size > 1) {
            return paymentMethods
                .filter { it.id != DECIDIR_ID }
                .toCollection(ArrayList())
        }
        val paymentMethodsChile = paymentMethods
            .filter { it.id.isClPaymentMethod() }
            .toCollection(ArrayList())
        // Si hay más de uno en chile se descarta Mercadopago
        if (paymentMethodsChile.size > 1) {
            return paymentMethods
                .filter { it.id != MERCADOPAGO_ID }
                .toCollection(ArrayList())
        }
        val paymentMethodsBolivia = paymentMethods
            .filter { it.id.isIngenicoOrSpreedlyEquivalentPaymentMethod() }
            .toCollection(ArrayList())
        // This group has four ids, but only INGENICO_ID is removed. If the matches are all
        // Spreedly ids (say BO and PA), nothing is removed and the result is just a copy.
        return if (paymentMethodsBolivia.size > 1) {
            paymentMethods
                .filter { it.id != INGENICO_ID }
                .toCollection(ArrayList())
        } else {
            paymentMethods.toCollection(ArrayList())
        }
    }

    /**
     * Applies the same group rules and order as filterSpreedlyOnlinePayment, keyed on
     * paymentMethodId, so the two methods must change together to keep shop lists and refine lists
     * consistent.
     */
    @JvmStatic
    fun filterSpreedlyOnlinePaymentForRefine(paymentMethods: List<PaymentMethodForRefine>): ArrayList<PaymentMethodForRefine> {
        val paymentMethodsUruguay = paymentMethods
            .filter { it.paymentMethodId.isUyVisa() }
            .toCollection(ArrayList())
        // Si hay más de uno en uruguay se descarta Visanet
        if (paymentMethodsUruguay.size > 1) {
            return paymentMethods
                .filter { it.paymentMethodId != VISA_NET_ID }
                .toCollection(ArrayList())
        }
        val paymentMethodsArgentina = paymentMethods
            .filter { it.paymentMethodId.isArPaymentMethod() }
            .toCollection(ArrayList())
        // Si hay más de uno en argentina se descarta Decidir
        if (paymentMethodsArgentina.size > 1) {
            return paymentMethods
                .filter { it.paymentMethodId != DECIDIR_ID }
                .toCollection(ArrayList())
        }
        val paymentMethodsChile = paymentMethods
            .filter { it.paymentMethodId.isClPaymentMethod() }
            .toCollection(ArrayList())
        // Si hay más de uno en chile se descarta Mercadopago
        if (paymentMethodsChile.size > 1) {
            return paymentMethods
                .filter { it.paymentMethodId != MERCADOPAGO_ID }
                .toCollection(ArrayList())
        }
        val paymentMethodsBolivia = paymentMethods
            .filter { it.paymentMethodId.isIngenicoOrSpreedlyEquivalentPaymentMethod() }
            .toCollection(ArrayList())
        return if (paymentMethodsBolivia.size > 1) {
            paymentMethods
                .filter { it.paymentMethodId != INGENICO_ID }
                .toCollection(ArrayList())
        } else {
            paymentMethods.toCollection(ArrayList())
        }
    }

    /**
     * CountryEnum.getEnum can yield null for an unknown code. That case, and any country not
     * listed, falls back to the plain "spreedly" key. Every returned value contains "spreedly", so
     * isSpreedlyType accepts all of them.
     */
    @JvmStatic
    fun getPaymentMethodSpreedlyByCountry(countryCode: String): String =
        CountryEnum.getEnum(countryCode)?.let { country ->
            when (country) {
                CountryEnum.URUGUAY -> "spreedlyUy"
                CountryEnum.COLOMBIA -> "spreedlyCo"
                CountryEnum.REPUBLICA_DOMINICANA -> "spreedlyDo"
                CountryEnum.CHILE -> "spreedlyCl"
                CountryEnum.ARGENTINA -> "spreedlyAr"
                CountryEnum.BOLIVIA -> "spreedlyBo"
                CountryEnum.VENEZUELA -> "spreedlyVe"
                CountryEnum.PANAMA -> "spreedlyPa"
                CountryEnum.PARAGUAY -> "spreedlyPy"
                else -> "spreedly"
            }
        } ?: "spreedly"

    /**
     * True for any id in one of the four groups, which are exactly the ids the filtering methods
     * count or remove.
     */
    @JvmStatic
    fun requiresPaymentMethodFiltering(paymentmethodId: Long): Boolean = paymentmethodId.isUyVisa()
            || paymentmethodId.isArPaymentMethod()
            || paymentmethodId.isClPaymentMethod()
            || paymentmethodId.isIngenicoOrSpreedlyEquivalentPaymentMethod()

    /**
     * Widens a refine selection to a whole group. The selected entries come first, then every
     * group member from allPaymentMethods, with repeats dropped by distinct(), which relies on the
     * element type's equality. Only the first matching branch applies, and when no branch matches
     * the selection is returned unchanged.
     */
    @JvmStatic
    fun selectedFilterSpreedly(
        selectedPaymentMethods: List<PaymentMethodForRefine>,
        allPaymentMethods: List<PaymentMethodForRefine>
    ): List<PaymentMethodForRefine> {
        var paymentMethods = selectedPaymentMethods
        val selectedUyVisa = selectedPaymentMethods.any { it.paymentMethodId.isUyVisa() }
        // Uruguay needs just one selected id in its group (any), while the other groups need every
        // selected id inside them (all). Because all() on an empty selection is true, an empty
        // selection takes the Chile branch and returns every Chile entry from allPaymentMethods.
        val selectedAllCl = selectedPaymentMethods.all { it.paymentMethodId.isClPaymentMethod() }
        val selectedALAr = selectedPaymentMethods.all { it.paymentMethodId.isArPaymentMethod() }
        val selectedAllBo =
            selectedPaymentMethods.all { it.paymentMethodId.isIngenicoOrSpreedlyEquivalentPaymentMethod() }

        if (selectedUyVisa) {
            val paymentMethodsUruguay = allPaymentMethods
                .filter { it.paymentMethodId.isUyVisa() }
                .toCollection(ArrayList())
            // Example: selecting only the SPREEDLY_UY_ID entry adds the VISA_NET_ID entry from
            // allPaymentMethods, giving both Uruguay entries.
            paymentMethods = (paymentMethods + paymentMethodsUruguay).distinct()
        } else if (selectedAllCl) {
            val shopCuttedList = allPaymentMethods
                .filter { it.paymentMethodId.isClPaymentMethod() }
                .toCollection(ArrayList())
            paymentMethods = (paymentMethods + shopCuttedList).distinct()
        } else if (selectedALAr) {
            val shopCuttedList = allPaymentMethods
                .filter { it.paymentMethodId.isArPaymentMethod() }
                .toCollection(ArrayList())
            paymentMethods = (paymentMethods + shopCuttedList).distinct()
        } else if (selectedAllBo) {
            val shopCuttedList = allPaymentMethods
                .filter { it.paymentMethodId.isIngenicoOrSpreedlyEquivalentPaymentMethod() }
                .toCollection(ArrayList())
            paymentMethods = (paymentMethods + shopCuttedList).distinct()
        }
        return paymentMethods
    }

    /**
     * A case-sensitive substring test, so both "spreedly" and any country key such as "spreedlyCl"
     * match.
     */
    fun isSpreedlyType(key: String) = key.contains("spreedly")

    /**
     * Applies the same rules to plain Int ids. Each Long constant is narrowed with toInt() for the
     * removal test, while the group checks widen each element with toLong(), so both sides meet in
     * one type. The results are ArrayList instances returned as List.
     */
    @JvmStatic
    fun filterSpreedlyOnlinePayment_2(paymentMethods: List<Int>): List<Int> {
        val paymentMethodsUruguay = paymentMethods
            .filter { it.toLong().isUyVisa() }
            .toCollection(ArrayList())
        // Si hay más de uno en uruguay se descarta Visanet
        if (paymentMethodsUruguay.size > 1) {
            return paymentMethods
                .filter { it != VISA_NET_ID.toInt() }
                .toCollection(ArrayList())
        }
        val paymentMethodsArgentina = paymentMethods
            .filter { it.toLong().isArPaymentMethod() }
            .toCollection(ArrayList())
        // Si hay más de uno en argentina se descarta Decidir
        if (paymentMethodsArgentina.size > 1) {
            return paymentMethods
                .filter { it != DECIDIR_ID.toInt() }
                .toCollection(ArrayList())
        }
        val paymentMethodsChile = paymentMethods
            .filter { it.toLong().isClPaymentMethod() }
            .toCollection(ArrayList())
        // Si hay más de uno en chile se descarta Mercadopago
        if (paymentMethodsChile.size > 1) {
            return paymentMethods
                .filter { it != MERCADOPAGO_ID.toInt() }
                .toCollection(ArrayList())
        }
        val paymentMethodsBolivia = paymentMethods
            .filter { it.toLong().isIngenicoOrSpreedlyEquivalentPaymentMethod() }
            .toCollection(ArrayList())
        return if (paymentMethodsBolivia.size > 1) {
            paymentMethods
                .filter { it != INGENICO_ID.toInt() }
                .toCollection(ArrayList())
        } else {
            paymentMethods.toCollection(ArrayList())
        }
    }

    /**
     * Group membership tests: Argentina pairs SPREEDLY_AR_ID with DECIDIR_ID, Chile pairs
     * SPREEDLY_CL_ID with MERCADOPAGO_ID, and Uruguay pairs SPREEDLY_UY_ID with VISA_NET_ID. The
     * fourth group holds three Spreedly ids plus INGENICO_ID. In each group, the non-Spreedly id
     * is the one the filters drop.
     */
    private fun Long.isArPaymentMethod(): Boolean = this == SPREEDLY_AR_ID || this == DECIDIR_ID
    private fun Long.isClPaymentMethod(): Boolean = this == SPREEDLY_CL_ID || this == MERCADOPAGO_ID
    private fun Long.isIngenicoOrSpreedlyEquivalentPaymentMethod(): Boolean {
        return this == SPREEDLY_BO_ID || this == SPREEDLY_PA_ID || this == SPREEDLY_PY_ID || this == INGENICO_ID
    }
    private fun Long.isUyVisa(): Boolean = this == SPREEDLY_UY_ID || this == VISA_NET_ID
}
