/*
 * Shows a dialog whose update button opens the app's own store page through a view intent. The
 * target URL is the fixed prefix plus the running package name. show clears the window background
 * first, so only the layout's own drawing is visible.
 */
package com.renretix.wallet.delivery.force_update

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import com.renretix.wallet.R

class WalletForceUpdateDialog(
    context: Context,
    theme: Int = 0
) : AppCompatDialog(context, theme) {

    private val updateDeepLink = "https://play.google.com/store/apps/details?id="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_force_update_dialog_layout)
        // The !! throws if the layout has no updateButton, so setContentView must run before this
        // lookup.
        this.findViewById<Button>(R.id.updateButton)!!.setOnClickListener {
            val uri = Uri.parse(updateDeepLink + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            it.context.startActivity(intent)
        }
    }

    override fun show() {
        // This is set before super.show so that the window is already transparent when it first
        // appears.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.show()
    }
}
