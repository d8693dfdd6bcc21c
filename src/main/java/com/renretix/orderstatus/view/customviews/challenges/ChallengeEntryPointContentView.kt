/*
 * Inflates the challenges content into this layout and lets the injected challenges view fill it.
 * During construction it observes the enabled flag to show or hide the content container. It then
 * asks the challenges view to render its entry point into the inner frame, using the challenges
 * origin. The view's context must be a LifecycleOwner, or the cast throws.
 */
package com.renretix.orderstatus.view.customviews.challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.flows.challenges.ChallengesView
import com.renretix.orderstatus.R
import com.renretix.orderstatus.utils.enums.OrderStatusOrigin
import org.koin.core.KoinComponent
import org.koin.core.inject

class ChallengeEntryPointContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {
    private val challengesView: ChallengesView by inject()

    init {
        // With attachToRoot set to true, the inflated views become children of this layout, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.order_status_challenges_content_layout, this, true)
        showChallengeEntryPoint()
    }

    private fun showChallengeEntryPoint() {
        (context as LifecycleOwner).apply {
            challengesView.isEnabled.observe(this) { isEnabled ->
                if (isEnabled) {
                    findViewById<LinearLayout>(R.id.content).setVisible()
                } else {
                    findViewById<LinearLayout>(R.id.content).setGone()
                }
            }
            val container = findViewById<FrameLayout>(R.id.challenges_content)
            // Runs at once whatever the flag holds, so only the observer decides visibility.
            challengesView.showChallengesEntryPoint(container, OrderStatusOrigin.CHALLENGES.origing)
        }
    }

}
