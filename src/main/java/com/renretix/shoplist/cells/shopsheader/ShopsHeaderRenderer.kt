/*
 * Fills a shops list header with a title and an optional view-all button. bind stores a vertical
 * text model, falling back to one built from null and the injected text manager. It then picks the
 * search or open-shops layout. The public fwfFilterCombination flag hides the button and switches
 * the open-shops title to its alternate text.
 */
package com.renretix.shoplist.cells.shopsheader

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.extensions.ViewUtils
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.cuisines.CuisineItemViewHolder
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.services.core.RxBus
import com.renretix.shoplist.ui.vo.VerticalUIModel
import javax.inject.Inject

class ShopsHeaderRenderer @Inject constructor() :
    ViewRenderer<ShopsHeaderViewModel, View>( ShopsHeaderViewModel::class) {

    @Inject
    lateinit var verticalTextManager: VerticalTextManager
    private var verticalUIModel: VerticalUIModel? = null
    var fwfFilterCombination = false
    override fun create(parent: ViewGroup): View {
        return inflate(
            R.layout.home_separator_open_shops,
            parent
        )
    }

    override fun bind(view: View, model: ShopsHeaderViewModel, position: Int) {
        // verticalTextManager must be injected before bind, because reading an uninitialized
        // lateinit property throws.
        verticalUIModel = model.vertical ?: VerticalUIModel(null, verticalTextManager)

        if (model.isSearch) {
            loadSearchHeader(view, model)
        } else {
            loadOpenShopsHeader(view, model)
        }
    }

    private fun loadOpenShopsHeader(view: View, model: ShopsHeaderViewModel) {
        // There are three cases: button plus cuisine title, title only, or both hidden. With
        // shouldShowButton true and the flag false, the button shows even when quantity is 0.
        if (model.shouldShowButton && !fwfFilterCombination) {
            ViewUtils.setVisible(view.findViewById<TextView>(R.id.cuisines_view_all))
            ViewUtils.setVisible(view.findViewById<TextView>(R.id.home_separator_title))

            view.findViewById<TextView>(R.id.cuisines_view_all)
                .setOnClickListener { RxBus.getInstance().send(CuisineItemViewHolder.CuisineViewAllClick()) }
            view.findViewById<TextView>(R.id.home_separator_title).text =
                view.context.getString(
                    com.renretix.shoplist.R.string.results_cuisines_title,
                    model.categoryName,
                    model.quantity
                )
        } else if (model.quantity > 0) {
            ViewUtils.setGone(view.findViewById<TextView>(R.id.cuisines_view_all))
            view.findViewById<TextView>(R.id.home_separator_title).text =
                if (fwfFilterCombination) verticalUIModel?.getOpenShopsTextAbtest(model.quantity)
                else verticalUIModel?.getOpenShopsText(model.quantity)
            // The title is made visible explicitly because a recycled view may have hidden it.
            view.findViewById<TextView>(R.id.home_separator_title).visibility = View.VISIBLE
        } else {
            // This runs when quantity is 0 or negative and the button case does not apply.
            ViewUtils.setGone(view.findViewById<TextView>(R.id.cuisines_view_all))
            ViewUtils.setGone(view.findViewById<TextView>(R.id.home_separator_title))
        }
    }

    /**
     * Hides the view-all button and shows the title, whatever a recycled view had.
     */
    private fun loadSearchHeader(view: View, model: ShopsHeaderViewModel) {
        ViewUtils.setGone(view.findViewById<TextView>(R.id.cuisines_view_all))
        view.findViewById<TextView>(R.id.home_separator_title)
            .text = verticalUIModel?.getFoundShopsText(model.quantity)
        ViewUtils.setVisible(view.findViewById<TextView>(R.id.home_separator_title))
    }
}
