/*
 * Implements the shared NpoFlows contract by starting the QR scanner screen, passing it the order
 * id and the origin.
 */
package com.renretix.wallet_npo.infraestructure

import android.content.Context

import com.renretix.commons.flows.NpoFlows
import com.renretix.wallet_npo.qr.delivery.QrScannerActivity

class NpoFlowsImpl : NpoFlows {
    override fun goToQrScanner(source: Context, origin: String, orderId: Long) {
        source.startActivity(QrScannerActivity.getIntent(source, orderId, origin))
    }
}
