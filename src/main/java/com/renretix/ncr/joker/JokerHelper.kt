/*
 * Uses the session's joker tier flow and the checkout cart total to tell whether a further
 * discount tier exists, to build the prompt for reaching it, and to cancel the joker countdown
 * alarm. All tier queries use the cart food amount read once at construction. Cancelling can also
 * mark the cart's joker as expired through the cart manager.
 */
package com.renretix.ncr.joker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.renretix.R
import com.renretix.cart.service.CartManager
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.joker.Tier

import org.koin.core.KoinComponent

class JokerHelper(
    var context: Context, var session: Session,
    private val cartManager: CartManager,
    private val checkoutStateRepository: CheckoutStateRepository,
) : KoinComponent {

    private val amountTotal = checkoutStateRepository.cartResult?.foodItemsAmount.toNotNullable()

    private val nextTier: Tier get() = session.jokerFlow.getNextTier(amountTotal)

    fun cancelJokerCountDown(updateJokerExpired: Boolean = false) {
        if (session.isJokerAvailable) {
            context.getSystemService(Context.ALARM_SERVICE).apply {
                this as AlarmManager
                val intent = Intent(context, JokerBroadcastReceiver::class.java)
                // Cancel only removes an alarm whose PendingIntent matches this action, receiver
                // class and request code, so these must stay in step with wherever the alarm is
                // set.
                intent.action = "com.renretix.jokerfinishtime"
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    10111980,
                    intent,
                    0
                )
                cancel(pendingIntent)
                // Passing true only cancels the alarm and leaves the cart untouched. The default
                // false also marks the joker expired.
                if (!updateJokerExpired) {
                    updateJokerExpired()
                }
            }
        }
    }

    fun existNextTier(): Boolean {
        return session.isJokerAvailable && session.jokerFlow.existNextTier(amountTotal)
    }

    val addMoreJokerText: String
        get() {
            val nextTier = nextTier
            // For example, a tier amount of 50, a discount of 5 and a total of 32.5 fill in 17
            // (toInt truncates 17.5) and 45 (amount minus discount).
            return String.format(
                context.getString(R.string.joker_cart_add_more),
                session.currencySymbol,
                (nextTier.amount - amountTotal).toInt(),
                session.currencySymbol,
                (nextTier.amount - nextTier.discount).toInt()
            )
        }

    fun updateJokerExpired() {
        // Skipped when there is no cart result or the cart holds no items.
        if (!checkoutStateRepository.cartResult?.items.isNullOrEmpty()) {
            cartManager.updateCartJokerExpired(true)
        }
    }
}
