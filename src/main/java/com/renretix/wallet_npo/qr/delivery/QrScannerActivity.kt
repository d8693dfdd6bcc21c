/*
 * Scanner screen that passes scanned barcodes to QrViewModel and reacts to the view model's
 * LiveData. The outputs open a success screen, open an error screen or toggle a loading indicator.
 * The order id and origin arrive as extras written by getIntent, and onCreate gives them to the
 * view model before it starts observing.
 */
package com.renretix.wallet_npo.qr.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.mlkit.vision.barcode.Barcode
import com.renretix.wallet_npo.scanner.views.BarcodeScannerActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class QrScannerActivity : BarcodeScannerActivity() {

    private lateinit var origin: String

    private val qrViewModel by viewModel<QrViewModel>()

    override fun onBarcodeScannedSuccess(barcodes: List<Barcode>) {
        qrViewModel.onBarcodeReceived(barcodes)
    }

    override fun onBarcodeScannedFailure() {
        // No action needed.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong returns 0 when the key is absent, so this throw only fires when the
        // intent has no extras at all.
        val orderId = intent?.extras?.getLong(ORDER_ID_EXTRA) ?: throw IllegalArgumentException()
        // Unlike the order id, a missing origin string is null, so this line throws.
        origin = intent?.extras?.getString(ORIGIN_EXTRA) ?: throw IllegalArgumentException()

        qrViewModel.init(origin, orderId)

        qrViewModel.showSuccess.observe(this) {
            launchActivity(SuccessCongratsActivity.getIntent(this))
        }

        qrViewModel.showError.observe(this) {
            launchActivity(ErrorActivity.getIntent(this, orderId))
            // The error screen is started before the extra is overwritten. The new origin only
            // affects later reads of this intent.
            intent?.putExtra(ORIGIN_EXTRA, "reloadedQR")
        }

        qrViewModel.showLoading.observe(this) { showLoading(it) }
    }

    companion object {
        private const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"
        private const val ORIGIN_EXTRA = "ORIGIN_EXTRA"

        /**
         * Both extras are required, because onCreate throws if they are missing.
         */
        fun getIntent(source: Context, orderId: Long, origin: String): Intent {
            return Intent(source, QrScannerActivity::class.java).apply {
                putExtra(ORDER_ID_EXTRA, orderId)
                putExtra(ORIGIN_EXTRA, origin)
            }
        }
    }
}
