package com.renretix.wallet_npo.scanner.views

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.mlkit.vision.barcode.Barcode
import com.renretix.baseui.extensions.setVisible
import com.renretix.wallet_npo.R

/**
 * Base of the screens that read barcodes with the camera: subclasses get the barcodes of a frame,
 * or a failure, and can show a loading state or move on to another screen.
 */
abstract class BarcodeScannerActivity : AppCompatActivity() {

    abstract fun onBarcodeScannedSuccess(barcodes: List<Barcode>)

    abstract fun onBarcodeScannedFailure()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)
    }

    fun showLoading(show: Boolean) {
        findViewById<ProgressBar>(R.id.scannerLoading).setVisible(show)
    }

    /**
     * Opens the next screen in place of the scanner.
     */
    fun launchActivity(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
