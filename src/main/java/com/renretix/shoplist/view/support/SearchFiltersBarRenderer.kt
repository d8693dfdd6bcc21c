/*
 * Adapter renderer for the search and filter bar. It creates the view, binds the model and passes
 * the view the current search and filter callbacks.
 */
package com.renretix.shoplist.view.support

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.shoplist.view.customviews.SearchFiltersBarView
import com.renretix.shoplist.view.uimodels.SearchFiltersBarUiModel

class SearchFiltersBarRenderer : ViewRenderer<
  SearchFiltersBarUiModel, SearchFiltersBarView>(
  SearchFiltersBarUiModel::class
) {
  /**
   * These default to no-ops. They are read only inside bind, so a callback set after a view is
   * bound reaches that view only when it is bound again.
   */
  private var onSearch: () -> Unit = {}
  private var onFilter: () -> Unit = {}

  override fun create(parent: ViewGroup): SearchFiltersBarView {
    return SearchFiltersBarView(parent.context)
  }

  fun onSearchClicked(onSearch: () -> Unit) {
    this.onSearch = onSearch
  }

  fun onFilterClicked(onFilter: () -> Unit) {
    this.onFilter = onFilter
  }

  override fun bind(view: SearchFiltersBarView, model: SearchFiltersBarUiModel, position: Int) {

    view.bind(model)
    view.setOnSearchClicked(onSearch)
    view.setOnFilterClicked(onFilter)
  }
}
