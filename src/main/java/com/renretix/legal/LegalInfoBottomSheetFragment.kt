/*
 * A bottom sheet that shows terms and privacy buttons. A tap goes to the injected view model,
 * which may publish a LegalUrl through LiveData. The sheet observes that LiveData and opens each
 * published URL in WebViewActivity. Click listeners and the observer are both attached in
 * onViewCreated, so nothing reacts before the view exists.
 */
package com.renretix.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.R
import com.renretix.baseui.views.WebViewActivity
import com.renretix.legal.LegalInfoViewModel.LegalType
import com.renretix.legal.LegalInfoViewModel.LegalUrl
import com.renretix.models.extensions.empty
import org.koin.android.ext.android.inject

class LegalInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: LegalInfoViewModel by inject()

    /**
     * Each new LegalUrl the view model publishes while this sheet is alive opens a web page.
     */
    private fun observeLegalUrl() {
        onChange(viewModel.legalUrl) { openLegalUrl(it) }
    }

    /**
     * The receiver fragment is the lifecycle owner, so LiveData only delivers while it is started
     * and removes the observer when it is destroyed.
     */
    private fun <T> Fragment.onChange(liveData: LiveData<T>, action: (t: T) -> Unit) {
        liveData.observe(this, Observer { action(it) })
    }

    private fun openLegalUrl(legalUrl: LegalUrl) {
        // Does nothing if the fragment is no longer attached to a context.
        val context = context ?: return
        // The page title is passed as an empty string, and only the URL comes from the view model.
        context.startActivity(WebViewActivity.getIntent(context, String.empty(), legalUrl.url))
    }

    private fun openPrivacyTerms() {
        viewModel.onLegalButtonClick(LegalType.PRIVACY_POLICY)
    }

    private fun openTermsAndConditions() {
        viewModel.onLegalButtonClick(LegalType.TERMS_AND_CONDITIONS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.legal_info_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.legals_terms_and_conditions_button)
            .setOnClickListener { openTermsAndConditions() }
        requireView().findViewById<Button>(R.id.legals_privacy_terms_button)
            .setOnClickListener { openPrivacyTerms() }
        observeLegalUrl()
    }

    fun show(supportFragmentManager: FragmentManager) {
        // TAG is the tag the fragment manager stores with this sheet.
        show(supportFragmentManager, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "legal-info-bottom-sheet"

        @JvmStatic
        fun newInstance(): LegalInfoBottomSheetFragment {
            return LegalInfoBottomSheetFragment()
        }
    }
}
