/*
 * Shows one section row with the section name and a product count, and reports a tap on the row as
 * a view-all click for that section id. The layout is inflated once at construction, and bindView
 * refreshes the texts and click handler each time a model arrives.
 */
package com.renretix.shopdetail.cells.sectionslist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.renretix.R
import com.renretix.extensions.ContextUtils
import com.renretix.handlers.gtmtracking.SectionClickPlace
import com.renretix.shopdetail.ShelveMenuItemClickedListener

import kotlin.jvm.JvmOverloads

class SectionListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var menuItemClickedListener: ShelveMenuItemClickedListener? = null
    private var view: View? = null

    init {
        // Injection runs first in init, before the layout is inflated.
        ContextUtils.getUiComponent(context).inject(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With this as root, the layout is attached to this FrameLayout and the call returns the
        // root, so view is the whole row.
        view = inflate(context, R.layout.item_menu_section_list, this)
    }

    fun bindView(viewModel: SectionListViewModel, menuItemClickedListener: ShelveMenuItemClickedListener?) {
        this.menuItemClickedListener = menuItemClickedListener

        // The handler is replaced on every bind, so a reused row reports the section id of its
        // current model.
        view?.setOnClickListener {
            menuItemClickedListener?.onMenuViewAllClicked(viewModel.sectionId, SectionClickPlace.VIEW_ALL_SECTIONS_LIST.toString())
        }

        findViewById<TextView>(R.id.sectionListName).text = viewModel.sectionName

        // For example, 3 products gives "3 " followed by the plural string chosen for quantity 3;
        // the Long is narrowed to Int only to pick that form.
        findViewById<TextView>(R.id.sectionListQuantity).text = viewModel.totalProducts.toString() + " " + context.resources.getQuantityString(R.plurals.products, viewModel.totalProducts.toInt())
    }
}
