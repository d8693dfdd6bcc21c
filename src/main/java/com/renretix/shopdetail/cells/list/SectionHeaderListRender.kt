/*
 * Turns each SectionHeaderListViewModel into a list cell: create builds a new
 * SectionHeaderListView from the parent's context, and bind passes the model, the injected image
 * loader and the session's selected country code to that view. The injected fields must be set
 * before bind is first called.
 */
package com.renretix.shopdetail.cells.list

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.listadapters.items.SectionHeaderListViewModel
import com.renretix.models.models.Session
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class SectionHeaderListRender @Inject constructor() : ViewRenderer<SectionHeaderListViewModel, SectionHeaderListView>(SectionHeaderListViewModel::class) {

    @Inject
    lateinit var fontsUtil: FontsUtil

    @Inject
    lateinit var imageLoader: ImageLoader

    private var menuItemClickedListener: MenuItemClickedListener? = null

    @Inject
    lateinit var session: Session

    override fun create(parent: ViewGroup): SectionHeaderListView {
        return SectionHeaderListView(parent.context)
    }

    override fun bind(view: SectionHeaderListView, model: SectionHeaderListViewModel, position: Int) {
        // When the session has no selected country, null is passed and the view formats that value
        // into the image path as it stands.
        view.bindView(model, imageLoader, session.selectedCountry?.code)
    }
}
