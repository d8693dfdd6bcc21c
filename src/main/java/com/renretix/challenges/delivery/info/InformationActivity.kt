/*
 * Screen that loads and shows one challenge's information. onCreate reads the challenge id, sets
 * the activity_information layout, observes the view model's state and starts a load. A success
 * state fills the container with the content layout (title, subtitle, conditions list and a terms
 * link), and a failure fills it with an error layout whose retry loads again. Each switch empties
 * the container first, so views from an earlier state are removed.
 */
package com.renretix.challenges.delivery.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.challenges.R
import com.renretix.challenges.databinding.ActivityInformationBinding
import com.renretix.challenges.databinding.LayoutInformationContentBinding
import com.renretix.challenges.databinding.LayoutInformationErrorBinding
import com.renretix.challenges.delivery.model.InformationUI
import com.renretix.challenges.delivery.terms.ChallengeTermsDialog
import com.renretix.models.extensions.empty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * How a challenge works: its conditions, and its terms in a dialog.
 */
class InformationActivity : AppCompatActivity() {

    private val viewModel: InformationViewModel by viewModel()
    /**
     * Falls back to an empty string when the extra is missing and is read once; the same id drives
     * loading, retry and the terms dialog.
     */
    private val challengeId by lazy { intent.getStringExtra(EXTRA_CHALLENGE_ID) ?: String.empty() }

    private val container get() = findViewById<FrameLayout>(R.id.information_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityInformationBinding.inflate(layoutInflater, null, false).root)
        findViewById<View>(R.id.information_close).setOnClickListener { finish() }
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is InformationViewModel.ViewState.InfoLoadSuccess -> showInformation(viewState.info)
                is InformationViewModel.ViewState.InfoLoadFailed -> showError()
            }
        }
        // Runs on every onCreate, with no check of savedInstanceState, so the info is requested
        // again after the activity is recreated.
        viewModel.loadChallengeInfo(challengeId)
    }

    private fun showInformation(info: InformationUI) {
        // Drops whatever an earlier state inflated, such as the error layout, before the content
        // is added.
        container.removeAllViews()
        val content = LayoutInformationContentBinding.inflate(layoutInflater, container, true).root
        content.findViewById<TextView>(R.id.information_title).text = info.title
        content.findViewById<TextView>(R.id.information_subtitle).text = info.subtitle
        content.findViewById<RecyclerView>(R.id.conditions_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InfoConditionAdapter().also { it.setConditions(info.conditions) }
        }
        content.findViewById<View>(R.id.information_terms).setOnClickListener {
            // Passes the same challenge id this screen loaded with, under the dialog's fixed tag.
            ChallengeTermsDialog.newInstance(challengeId).show(supportFragmentManager, ChallengeTermsDialog.TAG)
        }
    }

    private fun showError() {
        container.removeAllViews()
        // attachToRoot true adds the error layout to the container, and its retry button calls
        // loadChallengeInfo again with the same id.
        LayoutInformationErrorBinding.inflate(layoutInflater, container, true).root
            .findViewById<View>(R.id.information_retry).setOnClickListener { viewModel.loadChallengeInfo(challengeId) }
    }

    companion object {
        private const val EXTRA_CHALLENGE_ID = "extra_challenge_id"

        /**
         * Puts the id under the key that challengeId reads, so this is the intended way to start
         * the screen.
         */
        fun getIntent(context: Context, challengeId: String): Intent =
            Intent(context, InformationActivity::class.java).putExtra(EXTRA_CHALLENGE_ID, challengeId)
    }
}
