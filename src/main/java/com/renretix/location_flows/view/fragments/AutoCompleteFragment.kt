/*
 * Feeds search-box edits to an activity-shared AutoCompleteViewModel and renders its predictions
 * in a RecyclerView. onViewCreated runs init, which focuses the box, registers the text listener,
 * subscribes to predictionsResult, and then builds the adapter and recycler. The adapter field is
 * assigned only in setupRecycler and is read by the observer. Each state swaps visibility between
 * the result list and the empty-note card, and tapping a prediction sends its placeId back to the
 * same view model.
 */
package com.renretix.location_flows.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.baseui.extensions.setInvisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.location_flows.R
import com.renretix.location_flows.businesslogic.viewmodels.autocomplete.AutoCompleteViewModel
import com.renretix.location_flows.databinding.FragmentAutoCompleteBinding
import com.renretix.location_flows.view.adapter.autocomplete.AutoCompleteAdapter
import com.renretix.location_flows.view.customviews.BlueMessageCard
import com.renretix.location_flows.view.uimodels.UiListState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Shows place predictions for the text typed in the search box. */
class AutoCompleteFragment : BaseInitializedFragment() {

    private lateinit var binding: FragmentAutoCompleteBinding
    /**
     * sharedViewModel returns the instance scoped to the host activity, so other fragments in that
     * activity see the same searches and selections.
     */
    val autoCompleteVM: AutoCompleteViewModel by sharedViewModel()
    private lateinit var adapter: AutoCompleteAdapter

    @FlowPreview
    @ExperimentalCoroutinesApi
    private fun init() {
        binding.searchBox.requestFocus()
        // Every text change starts its own coroutine in the fragment's lifecycle scope, which is
        // cancelled when the fragment is destroyed.
        binding.searchBox.doAfterTextChanged { editable ->
            lifecycleScope.launch {
                autoCompleteVM.onSearchTextChanged(editable.toString())
            }
        }
        setupObservers()
        setupRecycler()
    }

    @FlowPreview
    @ExperimentalCoroutinesApi
    private fun setupObservers() {
        autoCompleteVM.predictionsResult.observe { uiState ->
            when (uiState) {
                is UiListState.HasData -> {
                    adapter.submitList(uiState.data)
                    requireView().findViewById<BlueMessageCard>(R.id.empty_note).setInvisible()
                    requireView().findViewById<RecyclerView>(R.id.result_recycler).setVisible()
                }
                is UiListState.NoData -> {
                    adapter.submitList(emptyList())
                    requireView().findViewById<RecyclerView>(R.id.result_recycler).setInvisible()
                    requireView().findViewById<BlueMessageCard>(R.id.empty_note).setVisible()
                }
                is UiListState.Error -> {
                    requireView().findViewById<BlueMessageCard>(R.id.empty_note).setInvisible()
                    showErrorSnack(R.string.autocomple_error_message)
                }
                else -> {}
            }
        }
    }

    @ExperimentalCoroutinesApi
    private fun setupRecycler() {
        // The click callback forwards only the selected prediction's placeId.
        adapter = AutoCompleteAdapter { placeInfo ->
            autoCompleteVM.onPlaceSelection(placeInfo.placeId)
        }
        binding.resultRecycler.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            recycler.addItemDecoration(
                ItemDividerHelper(
                    recycler.context,
                    recycler.resources.getDimensionPixelSize(R.dimen.divider_padding),
                    true
                )
            )
            recycler.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAutoCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    @FlowPreview
    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Supplies the fragment itself as the base class's lifecycle owner.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this
}
