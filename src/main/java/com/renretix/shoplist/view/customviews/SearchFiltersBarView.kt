/*
 * A bar view that shows a search field and a filter button, fills them from a
 * SearchFiltersBarUiModel, and passes their clicks on to callbacks set by the owner. Construction
 * sets full-width layout params and connects the binding's click listeners to the stored
 * callbacks. Those callbacks start as no-ops, and setOnSearchClicked and setOnFilterClicked
 * replace them at any time. bind fills in the hint, the selected refine count, the filter
 * visibility and the filter label, and sets search bar margins for channel models.
 */
package com.renretix.shoplist.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.shoplist.R
import com.renretix.shoplist.databinding.LayoutSearchFiltersBarShoplistBinding
import com.renretix.shoplist.view.uimodels.SearchFiltersBarUiModel

class SearchFiltersBarView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseDataBindingComponent<SearchFiltersBarUiModel, SearchFiltersBarView, LayoutSearchFiltersBarShoplistBinding>(context, attrs, defStyleAttr) {

    companion object {
        private const val REMOVE_MARGIN_VALUE = 0
    }

    /**
     * The default no-op means a click before a setter is called does nothing instead of failing.
     */
    private var onSearch: () -> Unit = {}
    private var onFilter: () -> Unit = {}

    /**
     * The flag picks one of two string resources, which is then shown as the filter button text.
     */
    private fun setFilterButtonLabel(enableAbFilterNewName: Boolean) =
        if (enableAbFilterNewName) {
            R.string.text_new_filter_label
        } else {
            R.string.results_filter_refine_variation
        }.let { label ->
            binding.searchFiltersBarFilter.setButtonText(context.getString(label))
        }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        // The listeners read the fields when clicked, so callbacks set after construction still
        // take effect.
        binding.onFilterAction = View.OnClickListener { onFilter() }
        binding.onSearchAction = View.OnClickListener { onSearch() }
    }

    fun setOnFilterClicked(onFilter: () -> Unit) {
        this.onFilter = onFilter
    }

    fun setOnSearchClicked(onSearch: () -> Unit) {
        this.onSearch = onSearch
    }

    override fun bind(model: SearchFiltersBarUiModel) {
        super.bind(model)
        // A null hintText becomes an empty string, so the hint is still formatted.
        binding.hint = resources.getString(R.string.text_verticals_search_text_shoplist, model.hintText.orEmpty())
        binding.searchFiltersBarFilter.setSelectedQuantity(model.selectedRefineOptions)
        binding.showFilter = model.showFilter
        setFilterButtonLabel(model.enableAbFilterNewName)
        // Margins change only for channel models; other models keep the layout's own margins.
        if (model.isChannel) {
            val searchBar = binding.searchBarContainer
            // The dimension is converted to whole pixels, as setMargins expects.
            val marginSearchBarView = context.resources.getDimensionPixelSize(R.dimen.margin_one_standardization)
            if (!model.showFilter) {
                (searchBar.layoutParams as ViewGroup.MarginLayoutParams).setMargins(REMOVE_MARGIN_VALUE, REMOVE_MARGIN_VALUE, marginSearchBarView, REMOVE_MARGIN_VALUE)
            }
            (searchBar.layoutParams as ViewGroup.MarginLayoutParams).setMargins(marginSearchBarView, marginSearchBarView, REMOVE_MARGIN_VALUE, REMOVE_MARGIN_VALUE)
        }
    }

    /**
     * This block follows the callback field declarations, so those fields are already set when the
     * listeners are wired.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): LayoutSearchFiltersBarShoplistBinding {
        // Passing true attaches the inflated layout to this view directly.
        return LayoutSearchFiltersBarShoplistBinding.inflate(from, this, true)
    }
}
