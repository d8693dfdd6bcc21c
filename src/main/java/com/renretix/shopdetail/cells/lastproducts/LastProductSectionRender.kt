/*
 * Renders the whole recent-products section as one cell. create builds a LastProductSectionView,
 * and bind hands it the section model and whatever listener was stored through
 * setItemClickListener. A listener stored later reaches only sections bound after that.
 */
package com.renretix.shopdetail.cells.lastproducts

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.Session
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class LastProductSectionRender @Inject constructor(
    val imageLoader: ImageLoader,
    val session: Session,
    val fontsUtil: FontsUtil
) : ViewRenderer<LastProductSectionViewModel, LastProductSectionView>(LastProductSectionViewModel::class) {

    private var menuItemClickedListener: MenuItemClickedListener? = null

    /**
     * Takes a non-null listener, but the stored field stays null until this is called, and bind
     * then passes null on.
     */
    fun setItemClickListener(menuItemClickedListener: MenuItemClickedListener) {
        this.menuItemClickedListener = menuItemClickedListener
    }

    override fun bind(view: LastProductSectionView, model: LastProductSectionViewModel, position: Int) {
        view.bindView(model, menuItemClickedListener)
    }

    override fun create(parent: ViewGroup): LastProductSectionView {
        return LastProductSectionView(parent.context)
    }
}
