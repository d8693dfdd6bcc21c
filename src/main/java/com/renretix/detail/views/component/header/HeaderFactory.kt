/*
 * Builds header views and inserts them at index 0 of a container, in front of the other children.
 * factory uses getHeader, which pairs the model type with the action type and builds a view only
 * for the groceries pair. addSearchHeader swaps whatever sits at index 0 for a new SearchHeader.
 * Each header gets its action listener first and is then bound to its model, before it enters the
 * container.
 */
package com.renretix.detail.views.component.header

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.renretix.detail.entities.ui.header.HeaderUiModel
import com.renretix.detail.entities.ui.header.groceries.GroceriesHeaderModel
import com.renretix.detail.entities.ui.header.search.SearchHeaderUiModel
import com.renretix.detail.views.component.header.groceries.GroceriesHeaderAction
import com.renretix.detail.views.component.header.groceries.TabedShopHeader
import com.renretix.detail.views.component.header.search.SearchHeader
import com.renretix.detail.views.component.header.search.SearchHeaderAction

object HeaderFactory {

    private const val FIRST_CHILD = 0

    //region Groceries header
    private fun getGroceriesHeader(
        context: Context,
        model: GroceriesHeaderModel,
        groceriesAction: GroceriesHeaderAction
    ): TabedShopHeader {
        val groceriesHeader = TabedShopHeader(context)
        groceriesHeader.addOnAction(groceriesAction)
        groceriesHeader.bind(model = model)
        return groceriesHeader
    }

    private fun getHeader(
        context: Context,
        model: HeaderUiModel,
        action: HeaderAction,
        topInfoChildren: List<View> = emptyList()
    ): View? =
        when {
            // Both checks must pass, so a groceries model with any other action type falls to the
            // null branch.
            model is GroceriesHeaderModel
                    && action is GroceriesHeaderAction -> {
                getGroceriesHeader(
                    context = context,
                    model = model,
                    groceriesAction = action
                ).apply {
                    // Extra views go into the header in list order, after binding; an empty list
                    // adds nothing.
                    topInfoChildren.forEach { addTopHeaderInfoComponent(it) }
                }
            }
            else -> {
                null
            }
        }

    fun addSearchHeader(
        container: ViewGroup,
        model: SearchHeaderUiModel,
        action: SearchHeaderAction
    ): SearchHeader {
        val context = container.context
        // Removes index 0 without a type check, so the container must already hold a child there.
        container.removeViewAt(0)
        val searchHeader = SearchHeader(context)
        searchHeader.addOnAction(action)
        searchHeader.bind(model)
        container.addView(searchHeader, FIRST_CHILD)
        return searchHeader
    }

    //endregion

    fun factory(
        container: CoordinatorLayout,
        model: HeaderUiModel,
        action: HeaderAction,
        topViews: List<View> = emptyList()
    ) {
        val context = container.context
        // Only an existing shop header is removed; any other first child stays and is pushed
        // behind the new header.
        if (container.getChildAt(FIRST_CHILD) is BaseShopHeader<*, *, *>) {
            container.removeViewAt(FIRST_CHILD)
        }

        container.addView(
            getHeader(
                context = context,
                model = model,
                action = action,
                topInfoChildren = topViews
            ),
            FIRST_CHILD
        )
    }
}
