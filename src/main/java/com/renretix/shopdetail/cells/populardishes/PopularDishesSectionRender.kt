/*
 * Renders the popular-dishes section row. It creates a PopularDishesSectionView and, on bind,
 * forwards the section model plus the stored business type and click listener. Those values stay
 * null until the setters run, and the section view then passes that null on to the per-dish
 * renderer.
 */
package com.renretix.shopdetail.cells.populardishes

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.Session
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class PopularDishesSectionRender @Inject constructor(
    val imageLoader: ImageLoader,
    val session: Session,
    val fontsUtil: FontsUtil
) : ViewRenderer<PopularDishesSectionUIModel, PopularDishesSectionView>(PopularDishesSectionUIModel::class) {

    private var businessType: BusinessType? = null
    private var menuItemClickedListener: MenuItemClickedListener? = null

    /**
     * Takes a non-null value, unlike the per-dish renderer, but the field stays nullable until
     * this is called.
     */
    fun setBusinessType(businessType: BusinessType) {
        this.businessType = businessType
    }

    fun setItemClickListener(menuItemClickedListener: MenuItemClickedListener) {
        this.menuItemClickedListener = menuItemClickedListener
    }

    override fun bind(view: PopularDishesSectionView, model: PopularDishesSectionUIModel, position: Int) {
        view.bindView(model, businessType, menuItemClickedListener)
    }

    override fun create(parent: ViewGroup): PopularDishesSectionView {
        return PopularDishesSectionView(parent.context)
    }
}
