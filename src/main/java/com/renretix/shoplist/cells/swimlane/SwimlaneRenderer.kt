/*
 * Binds a SwimlaneViewModel into a SwimlaneView. It sets the title, the description and the "view
 * all" link, picks a horizontal list or grid layout, and attaches a new SwimlaneAdapter for the
 * items. It then sets the pager indicator and applies extra handling based on the model's code.
 * The three setters store values that bind reads only when it builds the adapter, so they affect
 * rows bound after the call. Views can be bound again when recycled, so bind resets the indicator
 * and replaces any earlier scroll listener.
 */
package com.renretix.shoplist.cells.swimlane

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.extensions.setVisible
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.cuisines.CuisineItemViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.ProviderOrderInProgressViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners.PartnersViewHolder
import com.renretix.models.enums.SwimlaneViewModelType.CATEGORIES
import com.renretix.models.enums.SwimlaneViewModelType.PARTNERS
import com.renretix.models.enums.SwimlaneViewModelType.PRODUCTS_SHELVES
import com.renretix.models.models.shopping.CurrentState
import com.renretix.repository.ResourceProvider
import com.renretix.services.core.RxBus
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesEnumCode
import com.renretix.utils.ShopUtils
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

@Deprecated("Migrate to specific swimLane.Non-scalable implementation")
class SwimlaneRenderer @Inject constructor(
    private val imageLoader: ImageLoader,
    private val displayMetrics: DisplayMetrics,
    private val shopUtils: ShopUtils,
    private val currentState: CurrentState,
    private val providerOrderInProgressViewHolder: ProviderOrderInProgressViewHolder
) : ViewRenderer<SwimlaneViewModel, SwimlaneView>(SwimlaneViewModel::class) {

    /**
     * Passed to every adapter built in bind; stays null until setCategorySelected is called.
     */
    private var categorySelected: String? = null

    /**
     * Only handed to the adapter; the view-all check in bind reads
     * currentState.fwfFilterCombination instead of this field.
     */
    private var fwfFilterCombination: Boolean = false
    private var abTestRiderReview: Boolean = false

    override fun bind(view: SwimlaneView, model: SwimlaneViewModel, position: Int) {
        view.findViewById<TextView>(R.id.swimlane_title).text = model.title

        loadDescription(view, model)
        loadViewAll(view, model)
        viewAllClickListener(view, model)

        // The same manager is handed to setEndListener, which accepts it because GridLayoutManager
        // is a LinearLayoutManager subclass.
        val layoutManager = getLayoutManager(view, model.gridSpanCount)
        view.findViewById<RecyclerView>(R.id.swimlane_recycler_view).layoutManager = layoutManager

        // A fresh adapter per bind captures the current values of the setter-backed fields and the
        // two CurrentState flags.
        view.findViewById<RecyclerView>(R.id.swimlane_recycler_view).adapter = SwimlaneAdapter(
                model.item,
                imageLoader,
                displayMetrics,
                shopUtils,
                model.swimlaneType,
                model.swimlaneExtraData,
                model.trackingSwimlane,
                providerOrderInProgressViewHolder,
                categorySelected,
                fwfFilterCombination,
                abTestRiderReview,
                currentState.isFwfNewVerticalsReview,
                currentState.isFwfCourierOrderStatus)

        // Reset first so a recycled view that last showed a products shelf does not keep an
        // attached, visible indicator.
        view.findViewById<ScrollingPagerIndicator>(R.id.rv_indicator).detachFromPager()
        view.findViewById<ScrollingPagerIndicator>(R.id.rv_indicator).visibility = View.GONE

        if (model.swimlaneType == PRODUCTS_SHELVES) {
            // Throws if a PRODUCTS_SHELVES model was built with the primary constructor, which
            // leaves swimlaneExtraData null.
            val featureProductNewLayout = model.swimlaneExtraData!!.featureProductNewLayout

            if (featureProductNewLayout) {
                // Strictly greater: 4 items show the indicator, 3 items do not.
                if (model.item.size > MINIMUM_OFFSET) {
                    view.findViewById<ScrollingPagerIndicator>(R.id.rv_indicator).attachToRecyclerView(view.findViewById(R.id.swimlane_recycler_view))
                    view.findViewById<ScrollingPagerIndicator>(R.id.rv_indicator).visibility = View.VISIBLE
                }
            }
        }

        // For categories, this runs after loadViewAll and overrides the link visibility it set,
        // but leaves the disclosure arrow as loadViewAll left it.
        if (model.isTheCodeType(SwimlanesEnumCode.RECENT_PARTNERS.value)) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.swimlane_recycler_view)
            setEndListener(model, recyclerView, layoutManager)
        } else if (model.isTheCodeType(SwimlanesEnumCode.CATEGORIES.value) && currentState.fwfFilterCombination) {
            evaluateVisibilityViewAll(view, model)
        }
    }

    private fun evaluateVisibilityViewAll(view: SwimlaneView, model: SwimlaneViewModel) {
        // With 11 items the link is hidden; with 12 it is shown, whatever model.viewAll says.
        if (model.item.size < MIN_CATEGORY_VISIBILITY_ALL) {
            view.findViewById<TextView>(R.id.swimlane_view_all).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.swimlane_view_all).visibility = View.VISIBLE
        }
    }

    /**
     * A span count of 1 or less gives a single horizontal row; 2 or more gives a horizontal grid
     * with that many rows.
     */
    private fun getLayoutManager(view: SwimlaneView, gridSpanCount: Int) =
        if (gridSpanCount > 1) GridLayoutManager(view.context, gridSpanCount, GridLayoutManager.HORIZONTAL, false)
        else LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

    private fun loadDescription(view: SwimlaneView, model: SwimlaneViewModel) {
        // Hidden when the description is null or empty.
        view.findViewById<TextView>(R.id.swimlane_description).setVisible(!model.description.isNullOrEmpty())
        view.findViewById<TextView>(R.id.swimlane_description).text = model.description
    }

    private fun loadViewAll(view: SwimlaneView, model: SwimlaneViewModel) {
        // Shown only for CATEGORIES and PARTNERS, the two types whose clicks viewAllClickListener
        // handles.
        val isVisible = model.viewAll && withImplementationListener(model)
        view.findViewById<TextView>(R.id.swimlane_view_all).setVisible(isVisible)
        // model.female picks between the female and male string resources.
        view.findViewById<TextView>(R.id.swimlane_view_all).text = ResourceProvider.getString(if (model.female) com.renretix.shoplist.R.string.swimlane_view_all_female else com.renretix.shoplist.R.string.swimlane_view_all_male)
        view.findViewById<ImageView>(R.id.disclosure).setVisible(isVisible)
    }

    // Marks the swimlane as fully seen once scrolling forward reaches the last item.
    private fun setEndListener(model: SwimlaneViewModel, recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        (recyclerView.getTag(R.id.swimlane_recycler_view) as? RecyclerView.OnScrollListener)?.let { recyclerView.removeOnScrollListener(it) }
        // The listener is also stored in the view's tag under the recycler id, so the next bind
        // can find it and remove it.
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only rightward scrolls are checked.
                if (dx > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // With 10 items, 4 visible children and first visible position 6, the sum is
                    // 10, so the swimlane is flagged. Nothing here resets the flag.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) model.trackingSwimlane.setFullVibilitySwimlane(true)
                }
            }
        }
        recyclerView.setTag(R.id.swimlane_recycler_view, listener)
        recyclerView.addOnScrollListener(listener)
    }

    private fun viewAllClickListener(view: SwimlaneView, model: SwimlaneViewModel) {
        view.findViewById<TextView>(R.id.swimlane_view_all).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Other swimlane types ignore the click. The two handled types send
                        // different event objects through the RxBus singleton.
                        when (model.swimlaneType) {
                            CATEGORIES -> RxBus.getInstance().send(CuisineItemViewHolder.CuisineViewAllClick())
                            PARTNERS -> RxBus.getInstance().send(PartnersViewHolder.PartnerViewAllClick(model.code, model.trackingSwimlane))
                            else -> return
                        }
                    }
                }
        )
    }

    /**
     * Identity comparison is enough here because enum constants are singletons.
     */
    private fun withImplementationListener(model: SwimlaneViewModel) = model.swimlaneType === CATEGORIES || model.swimlaneType === PARTNERS

    override fun create(parent: ViewGroup) = SwimlaneView(parent.context)

    companion object {
        private const val MINIMUM_OFFSET = 3
        private const val MIN_CATEGORY_VISIBILITY_ALL = 12
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    fun setCategorySelected(categorySelected: String?) {
        this.categorySelected = categorySelected
    }

    fun setFwfFilterCombination(fwfFilterCombination: Boolean) {
        this.fwfFilterCombination = fwfFilterCombination
    }

    fun setAbTestRiderReview(abTestRiderReview: Boolean) {
        this.abTestRiderReview = abTestRiderReview
    }
}
