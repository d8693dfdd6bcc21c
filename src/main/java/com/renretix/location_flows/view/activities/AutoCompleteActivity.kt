/*
 * Search screen that returns a chosen place to its caller. createIntent packs a title and an
 * origin. onCreate inflates the binding, then init sets up the toolbar, passes the origin to
 * AutoCompleteViewModel and registers observers. A selectionPlace emission puts the
 * AutoCompleteResult under EXT_SEARCH_RESULT, sets RESULT_OK and finishes, while placeFetchUiEvent
 * drives the progress dialog and the error snackbar.
 */
package com.renretix.location_flows.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.components.mvvm.ViewModelAccessor
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.location_flows.R
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompleteResult
import com.renretix.location_flows.businesslogic.viewmodels.autocomplete.AutoCompleteViewModel
import com.renretix.location_flows.databinding.ActivityAutoCompleteBinding
import com.renretix.location_flows.view.uimodels.UiState
import com.renretix.models.extensions.empty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AutoCompleteActivity : BaseInitializedActivity(), ViewModelAccessor {

    private val viewModel by viewModel<AutoCompleteViewModel>()
    private lateinit var binding: ActivityAutoCompleteBinding
    private val fontUtils: FontsUtil by inject()

    companion object {
        const val EXT_SEARCH_TITLE = "search_title"

        const val EXT_SEARCH_ORIGIN = "origin"

        // Callers should start the screen through this so both extras are set; init falls back to
        // a default title and an empty origin when they are missing.
        fun createIntent(context: Context, searchTitle: String, origin: String): Intent =
            Intent(context, AutoCompleteActivity::class.java).apply {
                putExtra(EXT_SEARCH_TITLE, searchTitle)
                putExtra(EXT_SEARCH_ORIGIN, origin)
            }

        const val EXT_SEARCH_RESULT = "searchResult"
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before init, which reads it; the lateinit field would throw
        // otherwise.
        binding = ActivityAutoCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(intent)
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    private fun init(intent: Intent?) {
        val title = intent?.getStringExtra(EXT_SEARCH_TITLE)
            ?: getString(R.string.title_activity_auto_complete)

        binding.customToolbarPrimary.setTitle(title)
        binding.customToolbarPrimary.setNavigationClickListener(object :
            CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
            override fun onNavigationIconClick() {
                // This path calls no setResult, unlike returnSearchSelection, so no search result
                // is handed back.
                onBackPressed()
            }
        })
        val origin = intent?.getStringExtra(EXT_SEARCH_ORIGIN) ?: String.empty()
        viewModel.onActivityInitialized(origin)

        setupObservers()

    }

    private fun returnSearchSelection(result: AutoCompleteResult) {
        val resultIntent = Intent().apply {
            // putExtra takes the result as a Parcelable or Serializable, so AutoCompleteResult
            // must be one of them for this to compile.
            putExtra(EXT_SEARCH_RESULT, result)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun setupObservers() {
        viewModel.selectionPlace.observe {
            returnSearchSelection(it)
        }
        viewModel.placeFetchUiEvent.observe {
            // Loading shows the dialog; Error hides it and shows the snackbar; every other state
            // just hides it.
            when (it) {
                is UiState.Loading -> showProgressDialog()
                is UiState.Error -> {
                    cancelProgressDialog()
                    showErrorSnack()
                }
                else -> cancelProgressDialog()
            }
        }
    }

    private fun showErrorSnack() {
        // The snackbar is anchored on the parent_constraint view, which the inflated layout must
        // contain.
        SnackbarBuilder(findViewById<ConstraintLayout>(R.id.parent_constraint), R.color.red, fontUtils.regular)
            .show(getString(R.string.autocomple_error_message))
    }

    /**
     * Exposes this activity as the lifecycle owner that ViewModelAccessor asks for.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this
}
