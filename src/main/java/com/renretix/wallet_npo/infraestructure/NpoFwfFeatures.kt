package com.renretix.wallet_npo.infraestructure

/**
 * The feature flags of the wallet's payments outside the app's orders (bills, QR).
 */
enum class NpoFwfFeatures(val value: String) {
    NPO_BILLS("android-npo-bills");
}
