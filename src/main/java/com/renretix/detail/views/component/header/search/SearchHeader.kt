/*
 * Header view for a searchable shelve. The toolbar's back arrow reports HOME to the action, and
 * its menu clicks are left unhandled. Each bind sets the title from the model, hooks the search
 * bar's filter and clean callbacks to the action, and binds the bar with the model's focus flag.
 */
package com.renretix.detail.views.component.header.search

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.renretix.detail.R
import com.renretix.detail.databinding.LayoutSearchHeaderBinding
import com.renretix.detail.entities.ui.header.ToolbarSetting
import com.renretix.detail.entities.ui.header.search.SearchBarUiModel
import com.renretix.detail.entities.ui.header.search.SearchHeaderUiModel
import com.renretix.detail.views.component.header.AppBarLayoutDataBinding
import com.renretix.detail.views.component.header.ToolbarAction

/**
 * Header of a shelve opened from a search or a section: a toolbar with the shelve's title and the
 * search bar, whose queries go to the action.
 */
class SearchHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayoutDataBinding<SearchHeaderUiModel, LayoutSearchHeaderBinding, SearchHeaderAction>(context, attrs) {

    init {
        defaultConfiguration()
    }

    override fun inflateLayout(): LayoutSearchHeaderBinding =
        LayoutSearchHeaderBinding.inflate(getLayoutInflater(), this, true)

    override fun inflateToolBar(): Toolbar = binding.toolbar

    override fun getToolbarSetting(): ToolbarSetting? =
        ToolbarSetting(R.drawable.ic_arrow_back, R.string.action_back, R.menu.menu_search_header)

    /**
     * Returns false so menu item clicks are not consumed here.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean = false

    override fun onNavigationClick() {
        action?.onToolbarItemAction(ToolbarAction.HOME)
    }

    override fun bind(model: SearchHeaderUiModel) {
        super.bind(model)
        toolbar?.title = model.title
        // The filter callback passes only the query to onSearch and ignores its second argument;
        // action is read when the callback fires.
        binding.searchBar.addOnFilter { query, _ -> action?.onSearch(query) }
        binding.searchBar.addOnClean { action?.onCleanSearch() }
        // The bar takes focus only when the model's withFocus asks for it.
        binding.searchBar.bind(SearchBarUiModel(focusOn = model.withFocus))
    }
}
