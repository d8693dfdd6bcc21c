package com.renretix.payment.businesslogic.entities

// Placeholder card data
private const val FAKE_CARD_NUMBER = "4111111111111111"
/**
 * Expiry year and month are strings, so month 03 keeps its zero.
 */
private const val FAKE_EXP_YEAR = "2025"
private const val FAKE_EXP_MONTH = "03"
private const val FAKE_HOLDER_NAME = "Alex Sample"

private const val serialVersionUID = 1417655803022751434L
