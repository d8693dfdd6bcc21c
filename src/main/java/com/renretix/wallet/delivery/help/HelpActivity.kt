/*
 * Reads the boolean "new_logo_extra", defaulting to false, and has FlavourManager set the helpLogo
 * image by name. A true extra gives "ic_wallet_alt". False or a missing extra gives "ic_wallet",
 * which is also what MovementsActivity sends while the wallet logo is still unknown.
 */
package com.renretix.wallet.delivery.help

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renretix.wallet.R
import com.renretix.wallet.infrastructure.FlavourManager

/**
 * The wallet's help screen; the logo follows the "new_logo_extra" the caller sends.
 */
class HelpActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_help_activity)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val newLogo = intent.getBooleanExtra("new_logo_extra", false)
        FlavourManager.setDrawable(findViewById<ImageView>(R.id.helpLogo), if (newLogo) "ic_wallet_alt" else "ic_wallet")
    }
}
