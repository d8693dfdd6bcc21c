/*
 * Row that hosts the challenges entry point inside a FrameLayout. bind first hides the container
 * and then subscribes to the enabled flag of a ChallengesView that Koin resolves. It then asks
 * that view to render its entry point into the container under a fixed origin. From then on, the
 * observer shows or hides the container as the flag changes, while lifecycleOwner is active.
 */
package com.renretix.userorders.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.commons.flows.challenges.ChallengesView
import com.renretix.extensions.ViewUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

class UserOrderWidgetViewHolder(view: View, private val lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(view), KoinComponent {

    /**
     * Koin resolves this lazily, on first access inside bind.
     */
    private val challengeView: ChallengesView by inject()

    /**
     * Visible on true and gone on false, so a disabled widget takes no space in the list.
     */
    private val isEnabledObserver = Observer<Boolean> { isEnabled ->
        if (isEnabled) {
            ViewUtils.setVisible(itemView.findViewById<FrameLayout>(R.id.challenge_content))
        } else {
            ViewUtils.setGone(itemView.findViewById<FrameLayout>(R.id.challenge_content))
        }
    }

    fun bind() {
        // Starts hidden so nothing shows until the flag reports enabled.
        ViewUtils.setGone(itemView.findViewById<FrameLayout>(R.id.challenge_content))
        // The observer is tied to lifecycleOwner; this holder reuses one observer instance, so
        // binding again does not register another one.
        challengeView.isEnabled.observe(lifecycleOwner, isEnabledObserver)
        challengeView.showChallengesEntryPoint(itemView.findViewById<FrameLayout>(R.id.challenge_content), ORIGIN)
    }

    companion object {
        /**
         * Origin value sent with each entry-point request.
         */
        private const val ORIGIN = "my_orders"
        /**
         * lifecycleOwner bounds how long the enabled flag is observed.
         */
        fun create(parent: ViewGroup, lifecycleOwner: LifecycleOwner): UserOrderWidgetViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return UserOrderWidgetViewHolder(layoutInflater.inflate(R.layout.item_user_order_widget, parent, false), lifecycleOwner)
        }
    }
}
