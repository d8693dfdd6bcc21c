package com.renretix.wallet_npo.qr.domain

/**
 * The shop of the order paid by QR.
 */
data class Vendor(
    val id: Long = 0L
)
