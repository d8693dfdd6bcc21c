/*
 * Shows a fixed success layout; its close button only finishes the screen, and nothing is read
 * from the intent.
 */
package com.renretix.wallet_npo.qr.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.renretix.wallet_npo.R

/**
 * Shown when the QR code confirmed the order's delivery.
 */
class SuccessCongratsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npo_success)
        findViewById<Button>(R.id.closeButton).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Carries no extras, since the screen needs none.
         */
        fun getIntent(source: Context): Intent = Intent(source, SuccessCongratsActivity::class.java)
    }
}
