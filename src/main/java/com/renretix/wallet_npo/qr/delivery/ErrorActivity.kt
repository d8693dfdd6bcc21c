/*
 * Reads the order id from its intent and lets the error view's button close the screen. The id is
 * handed to the help button's listener, and getIntent builds the matching intent.
 */
package com.renretix.wallet_npo.qr.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.wallet_npo.R
import com.renretix.wallet_npo.commons.views.ErrorView
import com.renretix.wallet_npo.qr.domain.QrTracking

/**
 * Shown when the QR code could not confirm the delivery: retry goes back to the scanner, help
 * opens the order's help chat.
 */
class ErrorActivity : AppCompatActivity() {

    /**
     * Both are built on first use by providers that receive this activity.
     */
    internal val navigationUtils: NavigationCommandI by lazy(ErrorActivityNavigationCommandProvider(this, null, null))
    internal val qrTracking: QrTracking by lazy(ErrorActivityQrTrackingProvider(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npo_error)
        // A missing extra reads as 0, and the help listener then receives 0.
        val orderId = intent.getLongExtra(ORDER_ID_EXTRA, 0L)
        findViewById<ErrorView>(R.id.errorView).buttonAction = { finish() }
        findViewById<Button>(R.id.helpButton).setOnClickListener(ErrorActivityHelpClickListener(this, orderId))
    }

    companion object {
        private const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"

        /**
         * Writes the id under the same key that onCreate reads.
         */
        fun getIntent(source: Context, orderId: Long): Intent =
            Intent(source, ErrorActivity::class.java).putExtra(ORDER_ID_EXTRA, orderId)
    }
}
