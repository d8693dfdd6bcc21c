/*
 * Renders one dish cell in the horizontal popular-dishes list. On each bind it sizes the cell to a
 * fixed share of the screen width and passes the view its model, the selected country's currency,
 * the business type, fonts and click listener. The business type and listener are stored state.
 * The owning section view sets them before it hands items to the adapter, so cells bound earlier
 * receive null.
 */
package com.renretix.shopdetail.cells.populardishes

import android.util.DisplayMetrics
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.Session
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.MenuItemClickedListener
import javax.inject.Inject

class PopularDishesRender @Inject constructor(
    val session: Session,
    val fontsUtil: FontsUtil,
    val metrics: DisplayMetrics
) : ViewRenderer<PopularDishesViewModel, PopularDishesView>(PopularDishesViewModel::class) {

    private var businessType: BusinessType? = null
    private var menuItemClickedListener: MenuItemClickedListener? = null

    /**
     * Fraction of the screen width that each cell takes. For example, on a 1080 px wide screen
     * 1080 × 0.57 = 615.6, which toInt truncates to 615 px.
     */
    private val screenPercentage = 0.57f

    fun setBusinessType(businessType: BusinessType?) {
        this.businessType = businessType
    }

    fun setItemClickListener(menuItemClickedListener: MenuItemClickedListener?) {
        this.menuItemClickedListener = menuItemClickedListener
    }

    override fun bind(view: PopularDishesView, model: PopularDishesViewModel, position: Int) {
        // Replaces the cell's layout params with a fresh width while keeping the height the view
        // already had.
        view.layoutParams =
            ViewGroup.LayoutParams((metrics.widthPixels * screenPercentage).toInt(), view.layoutParams.height)
        view.bindView(
            model,
            session.selectedCountry?.currency,
            businessType,
            fontsUtil,
            menuItemClickedListener
        )
    }

    override fun create(parent: ViewGroup): PopularDishesView {
        return PopularDishesView(parent.context)
    }
}
