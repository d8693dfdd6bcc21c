/*
 * Shows or hides a challenge entry card and reports whether the challenge is enabled through
 * ChallengesView, following the states that AccessViewModel emits. Construction calls
 * defaultConfiguration, which subscribes to viewState and hasUserParticipated; init() must then be
 * called to attach the click handler, pass the origin and request the active entry. ShowEntryPoint
 * fills the title and content and enables the challenge, HideEntryPoint hides the layout and
 * disables it, and OpenParticipation navigates through ChallengesFlow with this widget's origin.
 * ChallengesFlow and ChallengesView are fetched lazily from the Koin root scope.
 */
package com.renretix.challenges.delivery.access

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renretix.baseui.components.mvvm.BaseMVVMComponent
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.challenges.databinding.AccessWidgetBinding
import com.renretix.challenges.delivery.model.EntryUI
import com.renretix.commons.flows.challenges.ChallengesFlow
import com.renretix.commons.flows.challenges.ChallengesView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent

class ChallengeAccessWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    val origin: String
) : BaseMVVMComponent<EntryUI, AccessWidgetBinding>(context, attr), KoinComponent {

    /**
     * Resolved on first access, which happens in defaultConfiguration during construction, so
     * lifecycleOwner must already be usable at that point.
     */
    private val accessViewModel: AccessViewModel by lazy {
        this.lifecycleOwner.getViewModel<AccessViewModel>()
    }
    private val challengeFlow: ChallengesFlow by lazy {
        getKoin().rootScope.get<ChallengesFlow>(qualifier = null, parameters = null)
    }
    private val challengesView: ChallengesView by lazy {
        getKoin().rootScope.get<ChallengesView>(qualifier = null, parameters = null)
    }

    init {
        defaultConfiguration()
    }

    private fun hideEntryPoint() {
        binding.widgetLayout.setGone()
        challengesView.setChallengeIsEnabled(false)
    }

    private fun showEntryPoint(viewState: AccessViewModel.ViewState.ShowEntryPoint) {
        binding.widgetLayout.setVisible()
        binding.accessTitle.text = viewState.entry.title
        binding.accessContent.text = viewState.entry.content
        challengesView.setChallengeIsEnabled(true)
    }

    override fun inflateLayout(from: LayoutInflater): AccessWidgetBinding {
        return AccessWidgetBinding.inflate(from, this, true)
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        accessViewModel.viewState.observe { viewState ->
            when (viewState) {
                is AccessViewModel.ViewState.ShowEntryPoint -> showEntryPoint(viewState)
                is AccessViewModel.ViewState.HideEntryPoint -> hideEntryPoint()
                is AccessViewModel.ViewState.OpenParticipation -> {
                    // The origin given to the constructor is passed to navigation unchanged.
                    challengeFlow.gotoParticipation(context, origin)
                }
            }
        }
        // Every participation result first disables the challenge; only a true result asks for the
        // active entry again, so a later ShowEntryPoint can enable it.
        accessViewModel.hasUserParticipated.observe { hasUserParticipated ->
            challengesView.setChallengeIsEnabled(false)
            if (hasUserParticipated) {
                accessViewModel.getActiveEntry()
            }
        }
    }

    fun init() {
        binding.widgetLayout.setOnClickListener {
            accessViewModel.onClick()
        }
        // The view model's origin is set before the first getActiveEntry call here.
        accessViewModel.origin = origin
        accessViewModel.getActiveEntry()
    }
}
