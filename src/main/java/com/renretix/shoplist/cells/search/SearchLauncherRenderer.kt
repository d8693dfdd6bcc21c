/*
 * Renders the search launcher cell: create builds a SearchLauncherView, and bind passes it the
 * stored click callback plus the model's user alias and login flag.
 */
package com.renretix.shoplist.cells.search

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.search.SearchLauncherUiModel
import com.renretix.shoplist.component.SearchLauncherView
import javax.inject.Inject

class SearchLauncherRenderer @Inject constructor() : ViewRenderer<SearchLauncherUiModel, SearchLauncherView>(SearchLauncherUiModel::class) {

    /**
     * Defaults to a no-op, so a view bound before onSearchBarClicked is called gets a callback
     * that does nothing.
     */
    private var searchBarClicked: () -> Unit = {}

    fun onSearchBarClicked(onClick: () -> Unit) {
        searchBarClicked = onClick
    }

    override fun bind(view: SearchLauncherView, model: SearchLauncherUiModel, position: Int) {
        view.setOnSearchBarClicked(searchBarClicked)
        view.update(model.userAlias, model.isLogged)
    }

    override fun create(parent: ViewGroup): SearchLauncherView {
        return SearchLauncherView(parent.context)
    }
}
