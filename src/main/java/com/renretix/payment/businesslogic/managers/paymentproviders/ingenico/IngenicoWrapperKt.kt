/*
 * Merchant id parts, the single-payment count sent with new cards, and the number of expiry-year
 * digits kept.
 */
@file:JvmName("IngenicoWrapperKt")

package com.renretix.payment.businesslogic.managers.paymentproviders.ingenico

internal const val MERCHANT_ID_PY = "_pry"

internal const val MERCHANT_ID_PA = "_pan"

internal const val MERCHANT_ID_BO = "_bol"

internal const val STG_MERCHAT_ID = "renretix"

internal const val PAYMENTS_QUANTITY = "1"

internal const val YEARS_TRUNCATE_QUANTITY = 2
