/*
 * Turns section-list view models into row views: create builds a SectionListView from the parent's
 * context, and bind hands the row its model plus whatever click listener this renderer holds at
 * that moment.
 */
package com.renretix.shopdetail.cells.sectionslist

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.Session
import com.renretix.shopdetail.ShelveMenuItemClickedListener
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

class SectionListRender @Inject constructor(
    val imageLoader: ImageLoader,
    val session: Session,
    val fontsUtil: FontsUtil
) : ViewRenderer<SectionListViewModel, SectionListView>(SectionListViewModel::class) {

    /**
     * Stays null until setItemClickListener is called; rows bound before then get a null listener,
     * so their clicks do nothing.
     */
    private var menuItemClickedListener: ShelveMenuItemClickedListener? = null

    fun setItemClickListener(menuItemClickedListener: ShelveMenuItemClickedListener) {
        this.menuItemClickedListener = menuItemClickedListener
    }

    override fun bind(view: SectionListView, model: SectionListViewModel, position: Int) {
        view.bindView(model, menuItemClickedListener)
    }

    override fun create(parent: ViewGroup): SectionListView {
        return SectionListView(parent.context)
    }
}
