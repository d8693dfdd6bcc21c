/*
 * Shows the active challenge and redraws itself from each view state its view model emits.
 * onCreate hands over the origin extra, starts observing, then asks for the challenge. Challenge,
 * error and loading states replace what sits in one frame container. The other states only trigger
 * an action: the play result screen, a long toast for a failed play, or the challenge information
 * screen. Coming back from the result screen loads the challenge again.
 */
package com.renretix.challenges.delivery.participation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.challenges.R
import com.renretix.challenges.databinding.ActivityParticipationBinding
import com.renretix.challenges.databinding.LayoutChallengesParticipationBinding
import com.renretix.challenges.databinding.LayoutParticipationErrorBinding
import com.renretix.challenges.delivery.model.ChallengeUI
import com.renretix.challenges.delivery.model.SelectedOptionUI
import com.renretix.challenges.delivery.playresult.PlayResultActivity
import com.renretix.commons.flows.challenges.ChallengesFlow
import com.renretix.models.extensions.empty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The active challenge: its header, the boxes to open and its footer. Opening a box plays it and
 * shows the result.
 */
class ParticipationActivity : AppCompatActivity(), OptionsAdapter.OnSelectionListener {

    /**
     * Provided by Koin and scoped to this activity, so it outlives a rotation while the views are
     * rebuilt.
     */
    private val viewModel: ParticipationViewModel by viewModel()
    private val challengesFlow: ChallengesFlow by inject()
    private lateinit var binding: ActivityParticipationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches its root.
        binding = ActivityParticipationBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // A missing extra becomes String.empty(), so origin is never null.
        viewModel.origin = intent.getStringExtra(EXTRA_ORIGIN) ?: String.empty()
        // Tied to this lifecycle: states arrive only while the activity is started, and the
        // observer goes away on destroy.
        viewModel.viewState.observe(this) { render(it) }
        viewModel.loadChallenge()
    }

    /**
     * Looked up on every access instead of being held in fields.
     */
    private val container get() = findViewById<FrameLayout>(R.id.participation_container)
    private val loading get() = findViewById<View>(R.id.participation_loading)

    private fun render(viewState: ParticipationViewModel.ViewState) {
        // The spinner shows only for Loading; every other state hides it.
        loading.visibility = if (viewState is ParticipationViewModel.ViewState.Loading) View.VISIBLE else View.GONE
        // Loading empties the container so the spinner never sits over an old grid or error. The
        // navigation states keep the current content.
        when (viewState) {
            is ParticipationViewModel.ViewState.ChallengesLoadSuccess -> showChallenge(viewState.challenge)
            is ParticipationViewModel.ViewState.ChallengesLoadFailed -> showError()
            is ParticipationViewModel.ViewState.OpenPlayMessage ->
                startActivityForResult(PlayResultActivity.getIntent(this, viewState.playInfoId), PLAY_RESULT_REQUEST)
            is ParticipationViewModel.ViewState.PlayGameFailed ->
                Toast.makeText(this, R.string.challenges_play_failed, Toast.LENGTH_LONG).show()
            is ParticipationViewModel.ViewState.OpenChallengeInformation ->
                challengesFlow.gotoChallengesInfo(this, viewState.challengeId)
            is ParticipationViewModel.ViewState.Loading -> container.removeAllViews()
        }
    }

    /**
     * This runs on every successful load, including the one after a play, so without clearing,
     * each load would stack another layout.
     */
    private fun showChallenge(challenge: ChallengeUI) {
        container.removeAllViews()
        val content = LayoutChallengesParticipationBinding.inflate(layoutInflater, container, true).root
        content.findViewById<TextView>(R.id.header_title).text = challenge.header.title
        content.findViewById<TextView>(R.id.header_subtitle).text = challenge.header.subtitle
        content.findViewById<TextView>(R.id.footer_title).text = challenge.footer.title
        content.findViewById<TextView>(R.id.footer_subtitle).text = challenge.footer.subtitle
        content.findViewById<View>(R.id.challenge_information).setOnClickListener {
            viewModel.openChallengeInformation()
        }
        // A fresh adapter per load; with OPTION_COLUMNS at 3, seven options fill rows of 3, 3 and
        // 1.
        content.findViewById<RecyclerView>(R.id.options_list).apply {
            layoutManager = GridLayoutManager(context, OPTION_COLUMNS)
            adapter = OptionsAdapter().also {
                it.setListener(this@ParticipationActivity)
                it.setOptions(challenge.options)
            }
        }
    }

    private fun showError() {
        // Retry reruns loadChallenge, so a later success replaces this error.
        container.removeAllViews()
        LayoutParticipationErrorBinding.inflate(layoutInflater, container, true).root
            .findViewById<View>(R.id.participation_retry).setOnClickListener { viewModel.loadChallenge() }
    }

    /** Back from the play's result: the challenge is read again (the opened box, the attempts left). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so the challenge reloads however the result screen was closed.
        if (requestCode == PLAY_RESULT_REQUEST) viewModel.loadChallenge()
    }

    /** Only a box that can still be played is played. */
    override fun onOptionSelected(selectedOption: SelectedOptionUI) {
        // Taps on boxes that can't be played stop here and never reach the view model.
        if (selectedOption.option.canParticipate) {
            viewModel.onOptionSelected(selectedOption)
        }
    }

    companion object {
        private const val EXTRA_ORIGIN = "extra_origin"
        private const val OPTION_COLUMNS = 3
        private const val PLAY_RESULT_REQUEST = 1

        fun getIntent(context: Context, origin: String): Intent =
            Intent(context, ParticipationActivity::class.java).putExtra(EXTRA_ORIGIN, origin)
    }
}
