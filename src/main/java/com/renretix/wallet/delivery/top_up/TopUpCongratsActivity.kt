/*
 * Reads the outcome and the amount from the intent, then picks the title and the home button's
 * listener by outcome. A missing success extra counts as a failure, and a missing amount shows as
 * 0.
 */
package com.renretix.wallet.delivery.top_up

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.wallet.R

/**
 * Tells how the top-up ended; its button goes back to the wallet's home, reloading the balance
 * when the top-up was done.
 */
class TopUpCongratsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_top_up_congrats_activity)
        val success = intent.getBooleanExtra("top_up_success", false)
        val amount = intent.getFloatExtra("top_up_amount", 0f)
        findViewById<TextView>(R.id.congratsTitle).setText(if (success) R.string.wallet_top_up_success else R.string.wallet_top_up_error)
        findViewById<TextView>(R.id.congratsAmount).text = getString(R.string.wallet_top_up_amount, amount.toDouble().toFormatted("$##.##", ',', ','))
        // A separate listener class handles each outcome, and each receives this activity.
        findViewById<Button>(R.id.walletHomeButton).setOnClickListener(
            if (success) TopUpCongratsWalletHomeListener(this) else TopUpCongratsWalletHomeAltListener(this)
        )
    }
}
