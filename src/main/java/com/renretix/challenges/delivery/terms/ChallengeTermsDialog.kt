/*
 * Dialog showing a challenge's terms: it passes its challenge id argument to the view model and
 * fills the text view when terms arrive.
 */
package com.renretix.challenges.delivery.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renretix.challenges.R
import com.renretix.challenges.databinding.DialogChallengeTermsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The terms and conditions of a challenge.
 */
class ChallengeTermsDialog : DialogFragment() {

    private val viewModel: TermsViewModel by viewModel()

    /**
     * attachToParent is false because the dialog adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogChallengeTermsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.terms_close).setOnClickListener { dismiss() }
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed even if the fragment stays.
        viewModel.terms.observe(viewLifecycleOwner) { terms ->
            view.findViewById<TextView>(R.id.terms_text).text = terms.text
        }
        // requireArguments throws when no arguments were set; a missing id becomes an empty
        // string.
        viewModel.loadTerms(requireArguments().getString(ARG_CHALLENGE_ID).orEmpty())
    }

    companion object {
        const val TAG = "challenge_terms"
        private const val ARG_CHALLENGE_ID = "challenge_id"

        fun newInstance(challengeId: String) = ChallengeTermsDialog().apply {
            arguments = Bundle().apply { putString(ARG_CHALLENGE_ID, challengeId) }
        }
    }
}
