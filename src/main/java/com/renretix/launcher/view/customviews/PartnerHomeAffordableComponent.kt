/*
 * Shows partners for the chosen swim lane in a horizontal grid with a span count of 3. Selecting a
 * pill runs fetchSwimLane, which records the lane and asks the view model for its partners. The
 * view model answers through swimLaneUiEvent: partner lists go to the adapter, and click results
 * go to the registered listener. Adapter taps never reach the listener directly. They go to the
 * view model first and come back as PartnerClicked or SeeMore events.
 */
package com.renretix.launcher.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.renretix.launcher.R
import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.businesslogic.viewmodels.SwimLaneAffordableViewModel
import com.renretix.launcher.view.adapter.PartnerAffordableAdapter
import com.renretix.launcher.view.customviews.base.SwimLaneAffordableComponent
import com.renretix.launcher.view.extensions.GridDistribution
import com.renretix.launcher.view.uimodels.FooterItemUiModel
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.launcher.view.uimodels.PartnerSwimLaneAffordableUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneUiData

class PartnerHomeAffordableComponent : SwimLaneAffordableComponent<PartnerSwimLaneAffordableUiModel> {

    companion object {
        private const val SPAN_COUNT = 3
    }

    /**
     * Stays null until addOnSwimLaneItemInteraction is called. Until then the safe calls silently
     * drop click events.
     */
    private var onItemInteraction: PartnerHomeAffordableComponentInteraction? = null

    override val adapter: PartnerAffordableAdapter by lazy {
        // Built lazily on first access. A partner tap is ignored while no pill is selected,
        // because the view model needs the selected lane alongside the tapped item.
        PartnerAffordableAdapter { item ->
            when (item) {
                is PartnerItemUiModel -> {
                    selectedItem?.let {
                        viewModel.onPartnerClicked(it, item)
                    }
                }

                is FooterItemUiModel -> {
                    // The footer item carries its own lane, so "see more" does not depend on
                    // selectedItem.
                    viewModel.onSeeMoreClick(item.swimLaneItemUiModel)
                }
            }
        }
    }

    /**
     * A new Horizontal(3) is created on each read, so callers get a fresh value every time.
     */
    override val distribution: GridDistribution
        get() = GridDistribution.Horizontal(SPAN_COUNT)

    override val localTitle: String
        get() = context.getString(R.string.text_title_swim_lane_affordable_partner)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Sets width to match the parent and height to wrap content before configuration runs.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        super.defaultConfiguration()
    }

    /**
     * Runs the base handling first, then loads partners with tracking on, since this is a
     * user-driven selection.
     */
    override fun onPillSelected(item: SwimLaneItemUiModel) {
        super.onPillSelected(item)
        fetchSwimLane(item)
    }

    /**
     * withTracking is true for pill taps and false when bind reloads the current lane.
     */
    private fun fetchSwimLane(swimLane: SwimLaneItemUiModel, withTracking: Boolean = true) {
        setSwimLane(swimLane)
        viewModel.findPartnersBySwimLane(swimLane, withTracking)
    }

    /**
     * The base observers are registered first. Any SwimLaneUiData variant not matched here falls
     * to the empty else and is ignored.
     */
    override fun registerObservers(viewModel: SwimLaneAffordableViewModel) {
        super.registerObservers(viewModel)
        viewModel.run {
            swimLaneUiEvent.observe { event ->
                when (event) {
                    is SwimLaneUiData.Partners -> {
                        adapter.setData(event.data)
                    }

                    is SwimLaneUiData.PartnerClicked -> {
                        onItemInteraction?.onItemClick(event.swimLane, event.result)
                    }

                    is SwimLaneUiData.SeeMore -> {
                        onItemInteraction?.onSeeMoreClick(event.swimLaneSelected)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun bind(model: PartnerSwimLaneAffordableUiModel) {
        super.bind(model)
        // Re-binding reloads partners for the pill that is already selected, without tracking. If
        // no pill is selected, nothing is fetched.
        selectedItem?.let {
            fetchSwimLane(it, false)
        }
    }

    fun addOnSwimLaneItemInteraction(onItemInteraction: PartnerHomeAffordableComponentInteraction) {
        this.onItemInteraction = onItemInteraction
    }

    interface PartnerHomeAffordableComponentInteraction {
        fun onSeeMoreClick(swimLane: SwimLaneItemUiModel)
        @Deprecated("temporal support legacy code")
        fun onItemClick(swimLane: SwimLaneItemUiModel, swimLaneShop: SwimLaneShop)
    }
}
