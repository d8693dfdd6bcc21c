/*
 * Renders one recently ordered product card for a horizontal list. create builds a new
 * LastProductView, and bind resizes that view to a fixed share of the screen width before passing
 * the model, image loader, currency and click listener to it. The listener comes from
 * setItemClickListener, so it must be set before binding for card taps to reach it.
 */
package com.renretix.shopdetail.cells.lastproducts

import android.util.DisplayMetrics
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class LastProductRender @Inject constructor(
    val imageLoader: ImageLoader,
    val session: Session,
    val fontsUtil: FontsUtil,
    val metrics: DisplayMetrics
) : ViewRenderer<LastProductViewModel, LastProductView>(LastProductViewModel::class) {

    private var menuItemClickedListener: MenuItemClickedListener? = null
    private val screenPercentage: Float
        get() = 0.75f

    /**
     * Read once, when the renderer is constructed. If the session has no selected country, it
     * falls back to String.empty().
     */
    private val currency: String = session.selectedCountry?.currency ?: String.empty()

    fun setItemClickListener(menuItemClickedListener: MenuItemClickedListener?) {
        this.menuItemClickedListener = menuItemClickedListener
    }

    override fun bind(view: LastProductView, model: LastProductViewModel, position: Int) {
        // The width is widthPixels × 0.75, truncated to an integer (1080 px gives 810 px). The
        // height already set on the view is kept, and LastProductView sets layoutParams in its
        // init, so it is non-null here.
        view.layoutParams = ViewGroup.LayoutParams((metrics.widthPixels * screenPercentage).toInt(), view.layoutParams.height)
        view.bindView(model, imageLoader, currency, menuItemClickedListener)
    }

    override fun create(parent: ViewGroup): LastProductView {
        return LastProductView(parent.context)
    }
}
