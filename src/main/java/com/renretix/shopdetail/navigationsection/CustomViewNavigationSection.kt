/*
 * Shows a horizontal list of navigation sections that can be swapped for a shop search bar.
 * Section data goes through the injected adapter into a RecyclerView with a horizontal layout
 * manager. Later updates reuse both, scrolling to the selected section before the adapter
 * refreshes its items. loadEventClickSection must be called before loadData, because setupItems
 * reads the section handler. Cancelling in the search bar brings the section list back before the
 * caller's own cancel callback runs.
 */
package com.renretix.shopdetail.navigationsection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.hide
import com.renretix.extensions.show

import javax.inject.Inject

/**
 * Horizontal list of navigation sections with a search bar.
 *
 */
class CustomViewNavigationSection : RelativeLayout {
    /**
     * Filled by the component injection in each constructor, so it is ready before any load or
     * update call.
     */
    @Inject
    lateinit var navigationSectionAdapter: NavigationSectionAdapter
    private val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var onClickSearch: (() -> Unit)? = null
    /**
     * Reading this in setupItems before loadEventClickSection has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickSection: (NavigationSection) -> Unit

    constructor(context: Context?) : super(context) {
        this.context.getUiComponent().inject(this)
        View.inflate(this.context, R.layout.custom_view_navigation_section, this)
    }

    constructor(context: Context?, attributes: AttributeSet?) : super(context, attributes) {
        this.context.getUiComponent().inject(this)
        View.inflate(this.context, R.layout.custom_view_navigation_section, this)
    }

    /**
     * Hides the search bar, shows the section list and moves focus to its container. It then
     * requests a new layout because the visible child changed.
     */
    private fun disableSearchBar() {
        findViewById<CustomViewShopSearchBar>(R.id.customViewSearchBar).hide()
        findViewById<ConstraintLayout>(R.id.layoutContainerNavigationSection).show()
        findViewById<ConstraintLayout>(R.id.layoutContainerNavigationSection).requestFocus()
        requestLayout()
    }

    private fun enableSearchBar() {
        findViewById<CustomViewShopSearchBar>(R.id.customViewSearchBar).show()
        findViewById<ConstraintLayout>(R.id.layoutContainerNavigationSection).hide()
        requestLayout()
    }

    /**
     * Returns the positionInNavigationSection of the first selected item, or 0 when no item is
     * selected or the list is empty. For example, a selected item with position 4 gives 4.
     */
    private fun getPositionScroll(sectionNavigationList: ArrayList<NavigationSection>): Int {
        return sectionNavigationList.find { it.selected }?.positionInNavigationSection ?: 0
    }

    private fun setupItems(sectionNavigationList: ArrayList<NavigationSection>) {
        with(navigationSectionAdapter) {
            setEventOnClickSection(onClickSection)
            setData(sectionNavigationList)
        }
        // The same layout manager instance is attached here and later scrolled by update, so both
        // work on this one RecyclerView.
        with(findViewById<RecyclerView>(R.id.recyclerViewItems)) {
            layoutManager = linearLayoutManager
            adapter = navigationSectionAdapter
        }
    }

    fun loadData(sectionNavigationList: ArrayList<NavigationSection>) {
        setupItems(sectionNavigationList)
    }

    fun loadEventClickSearch(onClickSearch: (() -> Unit)) {
        this.onClickSearch = onClickSearch
    }

    fun loadEventClickSection(onClickSection: (NavigationSection) -> Unit) {
        onClickSection.also { this.onClickSection = it }
    }

    fun loadSearchBarData(
            mode: CustomViewShopSearchBar.Mode,
            onFilterText: ((String) -> Unit)? = null,
            onClickCancelAction: (() -> Unit)? = null,
            onFocusSearchBarChange: ((Boolean) -> Unit)? = null,
            onSearchClick: (() -> Unit)? = null,
            onTextChange: (() -> Unit)? = null
    ) {
        // The cancel action is wrapped so that the section list is restored even when no
        // onClickCancelAction is given.
        findViewById<CustomViewShopSearchBar>(R.id.customViewSearchBar).loadData(mode, onFilterText, {
            disableSearchBar()
            onClickCancelAction?.invoke()
        }, onFocusSearchBarChange, onSearchClick, onTextChange)
    }

    fun setExpandMode() = disableSearchBar()

    fun update(sectionNavigationList: ArrayList<NavigationSection>) {
        // Offset 0 places the selected section at the start edge; position 4 scrolls so that item
        // 4 is the first one visible. The scroll happens before the adapter receives the new
        // items.
        linearLayoutManager.scrollToPositionWithOffset(getPositionScroll(sectionNavigationList), 0)
        navigationSectionAdapter.updateItems(sectionNavigationList)
    }
}
