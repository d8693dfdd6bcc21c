package com.renretix.wallet_npo.scanner.views

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.mlkit.vision.barcode.Barcode
import com.ivan200.photobarcodelib.PhotoBarcodeScanner
import com.ivan200.photobarcodelib.PhotoBarcodeScannerBuilder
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
        // The camera opens once; a screen made again keeps waiting for the code it reads.
        if (savedInstanceState == null) PhotoBarcodeScannerBuilder().withActivity(this).build().start()
    }

    /** The camera hands back the code it read as text (a QR code's text); without one the scan failed and the screen closes. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PhotoBarcodeScanner.REQUEST_CODE) return
        val code = data?.getStringExtra(SCAN_RESULT)
        if (resultCode == RESULT_OK && code != null) {
            onBarcodeScannedSuccess(listOf(Barcode(Barcode.TYPE_TEXT, code)))
        } else {
            onBarcodeScannedFailure()
            finish()
        }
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

    private companion object {
        /** The extra of the scanning camera's result that holds the code read. */
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
