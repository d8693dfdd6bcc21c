/*
 * Builds a titled, horizontally scrolling list of shops. Construction runs defaultConfiguration
 * from init, which attaches a horizontal LinearLayoutManager and the SwimLaneShopsAdapter to the
 * inflated RecyclerView. bind then sets the title and submits the model's shops to the adapter,
 * which diffs them against the current list. Item clicks flow from the adapter's callback through
 * the mutable interaction field. That field is read only when a click happens, so a listener set
 * after the adapter is built still gets every later click.
 */
package com.renretix.home.ui.component.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.home.R
import com.renretix.home.databinding.LayoutShopsSwimlaneBinding
import com.renretix.home.ui.component.shop.model.ShopItemSwimLaneUiModel
import com.renretix.home.ui.component.shop.model.ShopSwimLaneUiModel

class ShopSwimLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<ShopSwimLaneUiModel, ShopItemSwimLaneUiModel, LayoutShopsSwimlaneBinding>(context, attrs, defStyleAttr) {

    interface OnInteractionShopSwimLaneView {
        fun onItemClick(item: ShopItemSwimLaneUiModel)
    }

    private var interaction: OnInteractionShopSwimLaneView? = null

    /**
     * The adapter is lazy so that defaultConfiguration creates it during init. The lambda looks up
     * interaction on each click, so a null listener just drops the click.
     */
    private val adapter by lazy {
        SwimLaneShopsAdapter(
            onItemClick = { interaction?.onItemClick(it) }
        )
    }

    init {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        defaultConfiguration()
    }

    fun addOnSwimLaneViewInteraction(interaction: OnInteractionShopSwimLaneView?) {
        this.interaction = interaction
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        binding.swimlaneShopList.layoutManager = LinearLayoutManager(binding.swimlaneShopList.context, LinearLayoutManager.HORIZONTAL, false)
        binding.swimlaneShopList.adapter = adapter
    }

    override fun bind(model: ShopSwimLaneUiModel) {
        super.bind(model)
        binding.textSwimlaneShopTitle.text =
            (model.title.ifBlank { context.getString(R.string.title_search_suggestion_carousel) })
        // submitList diffs against the previous list, so only rows whose id or contents changed
        // are rebound.
        adapter.submitList(model.shops)
    }

    override fun inflateLayout(from: LayoutInflater): LayoutShopsSwimlaneBinding {
        // Passing true attaches the inflated layout directly as a child of this view.
        return LayoutShopsSwimlaneBinding.inflate(from, this, true)
    }
}
