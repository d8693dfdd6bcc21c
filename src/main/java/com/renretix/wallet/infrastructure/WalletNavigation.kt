/*
 * Starts wallet screens from any Context. Most targets are explicit Intents to activities that
 * pass their arguments as extras. The wallet home is reached instead through an ACTION_VIEW deep
 * link built from scheme. The companion implements WalletFLows, so that interface's home
 * navigation is served by the same static helpers.
 */
package com.renretix.wallet.infrastructure

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renretix.commons.flows.WalletFLows
import com.renretix.wallet.delivery.expirations.ExpirationsActivity
import com.renretix.wallet.delivery.help.HelpActivity
import com.renretix.wallet.delivery.movements.AllMovementsActivity
import com.renretix.wallet.delivery.top_up.TopUpActivity
import com.renretix.wallet.delivery.top_up.TopUpConfirmationActivity
import com.renretix.wallet.delivery.top_up.TopUpCongratsActivity
import com.renretix.wallet.domain.entities.TopUpConfirmationData

class WalletNavigation {

    companion object: WalletFLows {
        @JvmStatic
        fun goToAllMovementsActivity(context: Context) {
            context.startActivity(
                Intent(context, AllMovementsActivity::class.java)
            )
        }

        @JvmStatic
        fun goToExpirationsActivity(context: Context) {
            context.startActivity(
                Intent(context, ExpirationsActivity::class.java)
            )
        }

        @JvmStatic
        fun goToHelpActivity(context: Context, newLogo: Boolean) {
            val intent = Intent(context, HelpActivity::class.java)
            // Extra keys are plain string literals, so renaming one has to be matched wherever
            // that extra is read.
            intent.putExtra("new_logo_extra", newLogo)
            context.startActivity(intent)
        }

        @JvmStatic
        fun goToTopUpActivity(context: Context, showCardChooser: Boolean, vararg flags: Int) {
            val intent = Intent(context, TopUpActivity::class.java)
            // REORDER_TO_FRONT brings an existing TopUpActivity instance forward instead of
            // creating a new one. Caller flags are OR-ed on afterwards, so they add to this flag
            // and cannot remove it.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("top_up_confirmation_show_chooser_extra", showCardChooser)
            for (f in flags){
                intent.addFlags(f)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun goToTopUpConfirmation(context: Context, topUpConfirmationData: TopUpConfirmationData) {
            val intent = Intent(context, TopUpConfirmationActivity::class.java)
            // TopUpConfirmationData must be Parcelable or Serializable for this putExtra overload
            // to compile.
            intent.putExtra("top_up_confirmation_data_extra", topUpConfirmationData)
            context.startActivity(intent)
        }

        @JvmStatic
        fun goToTopUpCongrats(context: Context, topUpAmmount: Float, success: Boolean) {
            val intent = Intent(context, TopUpCongratsActivity::class.java)
            intent.putExtra("top_up_success", success)
            // The amount is stored as a Float extra, so it must be read back as a Float.
            intent.putExtra("top_up_amount", topUpAmmount)
            context.startActivity(intent)
        }

        @JvmStatic
        override fun goToWalletHomeActivity(context: Context) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://wallet/home")))
        }

        @JvmStatic
        fun goToWalletHomeActivity(context: Context, reloadBalance: Boolean, vararg flags: Int) {
            // Uses the same deep link as the override, plus a reload_balance_extra flag and the
            // caller-supplied Intent flags.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://wallet/home"))
            intent.putExtra("reload_balance_extra", reloadBalance)
            for (f in flags){
                intent.addFlags(f)
            }
            context.startActivity(intent)
        }
    }
}
