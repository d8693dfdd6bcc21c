/*
 * Shows a shop's local suggestions as a list that starts hidden and in a loading state until data
 * arrives. bind only stores the model, and nothing is shown until updateSuggestions is called with
 * a true flag. That call sets the model's values, clears loading, sets the empty state and reveals
 * the view. executeFilter narrows the existing list in the adapter and reveals the view once the
 * filter reports whether anything is left. Tapping an item hides the view before passing the item
 * to onClickAction.
 */
package com.renretix.detail.views.component.suggestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.setVisible
import com.renretix.detail.R
import com.renretix.detail.databinding.LayoutSuggestionsBinding
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.detail.views.adapter.LocalSuggestionAdapter

class SuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<SuggestionsUiModel, LocalSuggestionUiModel, LayoutSuggestionsBinding>(
    context,
    attrs,
    defStyleAttr
) {

    private lateinit var adapter: LocalSuggestionAdapter

    init {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        defaultConfiguration()
    }

    /**
     * Does nothing unless update is true, so the bind call, which passes false, leaves the view
     * hidden and loading.
     */
    private fun internalBind(model: SuggestionsUiModel, update: Boolean = false) {
        if (update) {
            binding.loading = false
            setEmpty(model.values.isEmpty())
            adapter.initData(model.values)
            setVisible(true)
        }
    }

    private fun setEmpty(empty: Boolean) {
        binding.empty = empty
        // With no bound model the message is built with an empty shop name.
        binding.emptyMessage = context.getString(R.string.text_in_search_message, model?.shopName ?: "")
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        // Starts hidden with loading on, so nothing shows before the first update.
        setVisible(false)
        binding.loading = true
        adapter = LocalSuggestionAdapter {
            setVisible(false)
            onClickAction(it)
        }
        with(binding.suggestionSearchRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ItemDividerHelper(
                    context,
                    R.dimen.margin_divider_item_suggestion
                )
            )
            adapter = this@SuggestionsView.adapter
        }
    }

    fun executeFilter(currentSearch: LocalSuggestionUiModel?) {
        currentSearch?.let {
            adapter.executeFilter(it) { isEmpty ->
                setEmpty(isEmpty)
                setVisible(true)
            }
        }
    }

    /**
     * A true first value does a full refresh but needs a bound model, otherwise it is ignored. For
     * example, (true, emptyList()) turns loading off, shows the empty message and makes the view
     * visible. A false first value only swaps the adapter data and leaves loading and visibility
     * as they are.
     */
    fun updateSuggestions(suggestions: Pair<Boolean, List<LocalSuggestionUiModel>>) {
        if (suggestions.first) {
            model?.let {
                it.values = suggestions.second
                internalBind(it, suggestions.first)
            }
        } else adapter.initData(suggestions.second)
    }

    override fun bind(model: SuggestionsUiModel) {
        super.bind(model)
        internalBind(model)
    }

    /**
     * Attaches the inflated layout directly to this view.
     */
    override fun inflateLayout(from: LayoutInflater): LayoutSuggestionsBinding =
        LayoutSuggestionsBinding.inflate(from, this, true)
}
