/*
 * Decides whether to add a ChallengeAccessWidget to a container, based on a feature flag found
 * from the origin, and publishes the enabled state through isEnabled. An origin with no matching
 * flag, or a flag that is off, only posts false; a flag that is on adds the widget and calls its
 * init().
 */
package com.renretix.challenges.delivery.access

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.renretix.challenges.infrastructure.ChallengesFwfFeature
import com.renretix.challenges.infrastructure.findFlagByOrigin
import com.renretix.commons.flows.challenges.ChallengesView
import com.renretix.fwf.businesslogic.executor.FwfExecutor

class ChallengesViewImpl(
    private val fwfExecutor: FwfExecutor
): ChallengesView {
    /**
     * Created with no initial value, so observers receive nothing until the first post.
     */
    override val isEnabled: MutableLiveData<Boolean> = MutableLiveData()

    // Adds the entry point widget only when the origin's feature flag is on
    private fun checkFlagAndResolveView(feature: ChallengesFwfFeature, viewRoot: ViewGroup, origin: String) {
        // The result arrives in a callback, and the flag defaults to false.
        fwfExecutor.getFeature(feature.value, defaultValue = false) { result ->
            if (result.isEnabled) {
                val widget = ChallengeAccessWidget(viewRoot.context, origin = origin)
                viewRoot.addView(widget)
                // init() runs after addView, so the widget is already in the hierarchy when it
                // requests its entry.
                widget.init()
            } else {
                setChallengeIsEnabled(false)
            }
        }
    }

    override fun setChallengeIsEnabled(enabled: Boolean) {
        // postValue allows calls from any thread, and if several values are posted before the main
        // thread runs, observers get only the last one.
        isEnabled.postValue(enabled)
    }

    override fun showChallengesEntryPoint(viewRoot: ViewGroup, origin: String) {
        findFlagByOrigin(origin)?.let { feature ->
            checkFlagAndResolveView(feature, viewRoot, origin)
        } ?: setChallengeIsEnabled(false)
    }
}
