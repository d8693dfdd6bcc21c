/*
 * Shows swim-lane pills in a horizontal, snapping list. When the adapter reports a tap,
 * onPillSelected tells the listener and scrolls to that pill's position. bind replaces the list,
 * passes position 0 to the adapter and scrolls back to the start. getSelectedItem reads the
 * selection straight from the adapter.
 */
package com.renretix.launcher.view.customviews.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.launcher.databinding.LayoutPillsGroupComponentBinding
import com.renretix.launcher.view.adapter.PillsGroupAdapter
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel

class PillsGroupComponent : BaseDataBindingComponent<List<SwimLaneItemUiModel>, SwimLaneItemUiModel, LayoutPillsGroupComponentBinding> {

    companion object {
        private const val FIRST_PILL_POSITION = 0
    }

    /**
     * Null until addOnPillGroupInteraction is called. Taps still scroll in that case, but no one
     * is notified.
     */
    private var interaction: OnPillGroupInteraction? = null

    /**
     * Lazy, so it exists when configureRecyclerView first reads it. Taps are wired to
     * onPillSelected.
     */
    private val adapter: PillsGroupAdapter by lazy {
        PillsGroupAdapter(::onPillSelected)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Calling this from the constructor attaches the layout manager, adapter and snap helper
        // before any bind.
        defaultConfiguration()
    }

    private fun configureRecyclerView(recyclerView: RecyclerView) {
        // The snap helper makes scrolling settle on a single pill instead of stopping between
        // pills.
        val snapHelper = PagerSnapHelper()
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@PillsGroupComponent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@PillsGroupComponent.adapter
            snapHelper.attachToRecyclerView(this)
        }
    }

    private fun onPillSelected(item: SwimLaneItemUiModel) {
        interaction?.onPillSelected(item)
        // item.position is used as the adapter index, so it must match the pill's place in the
        // bound list.
        binding.headerListItem.scrollToPosition(item.position)
    }

    override fun inflateLayout(from: LayoutInflater): LayoutPillsGroupComponentBinding =
        LayoutPillsGroupComponentBinding.inflate(from, this, true)

    /**
     * [BaseDataBindingComponent] - configures views and connections inside.
     */
    override fun defaultConfiguration() {
        super.defaultConfiguration()
        binding.run {
            configureRecyclerView(headerListItem)
        }
    }

    /**
     * Returns whatever the adapter currently tracks, which may be null.
     */
    fun getSelectedItem(): SwimLaneItemUiModel? = adapter.selectedItem

    override fun bind(model: List<SwimLaneItemUiModel>) {
        super.bind(model)
        // Passes position 0 as the selection for every new list, then scrolls so that first pill
        // is visible.
        adapter.setData(model, FIRST_PILL_POSITION)
        binding.headerListItem.scrollToPosition(FIRST_PILL_POSITION)
    }

    fun addOnPillGroupInteraction(interaction: OnPillGroupInteraction) {
        this.interaction = interaction
    }

    interface OnPillGroupInteraction {
        fun onPillSelected(item: SwimLaneItemUiModel)
    }
}
