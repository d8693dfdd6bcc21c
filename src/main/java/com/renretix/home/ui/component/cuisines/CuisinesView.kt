/*
 * Shows a titled, horizontally scrolling row of cuisine items and passes item clicks on with
 * tracking data. Instances come only from factory. Its init sets the layout params and runs
 * defaultConfiguration, which wires a horizontal LinearLayoutManager to a new CuisineItemAdapter.
 * bind then stores the model, sets the title and layout and gives the items to the adapter.
 * setOnClick wraps the caller's action so each clicked child first receives the row's position,
 * title and showIn, read from the last bound model.
 */
package com.renretix.home.ui.component.cuisines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renretix.baseui.components.adapters.FrameLayoutDataBinding
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.baseui.extensions.Carousel
import com.renretix.baseui.extensions.setTypeCarousel
import com.renretix.home.databinding.LayoutCuisineViewBinding
import com.renretix.home.ui.component.cuisines.adapter.CuisineItemAdapter

class CuisinesView private constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayoutDataBinding<CuisinesUiModel, CuisineItemUiModel, LayoutCuisineViewBinding>(
    context,
    attrs,
    defStyleAttr
){
    companion object {
        /**
         * The childType set here is replaced by model.typeOfChild on each bind, so it only matters
         * before the first bind.
         */
        fun factory(context: Context, childType: CuisineItemType = CuisineItemType.DEFAULT): CuisinesView {
            val cuisinesView =  CuisinesView(context)

            childType.let {
                cuisinesView.childType = it
            }

            return cuisinesView
        }

    }
    private var model: CuisinesUiModel? = null
    private lateinit var adapter: CuisineItemAdapter
    private var childType = CuisineItemType.DEFAULT


    init {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        binding.listCuisineItem.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = CuisineItemAdapter()
                .also { this@CuisinesView.adapter = it }
        }
    }

    override fun setOnClick(onClickAction: (CuisineItemUiModel) -> Unit) {
        // This relies on defaultConfiguration having already assigned the lateinit adapter.
        // Tracking data is read when the click happens, so it reflects the most recently bound
        // model.
        adapter.onClick = ItemViewHolder.ItemClick { child ->
            getTrackInfo().apply {
                child.trackInfo.cuisinesPosition = cuisinesPosition
                child.trackInfo.title = title
                child.trackInfo.showIn = showIn
            }
            onClickAction.invoke(child)
        }
    }

    override fun bind(model: CuisinesUiModel) {
        this.model = model
        childType = model.typeOfChild

        // The title comes from titleRes; the model's title string is not used here.
        binding.title = context.getString(model.titleRes)
        updateTypeCarousel(childType, model.data.size)
        adapter.setData(model.data)
    }

    override fun inflateLayout(): LayoutCuisineViewBinding {
        return LayoutCuisineViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * If no model has been bound yet, the tracking info falls back to the CuisineTrackInfo
     * defaults.
     */
    private fun getTrackInfo(): CuisineTrackInfo {
        return model?.run {
            CuisineTrackInfo(
                cuisinesPosition = position,
                title = context.getString(titleRes),
                showIn = showIn
            )
        } ?: CuisineTrackInfo()
    }

    private fun updateTypeCarousel(childType: CuisineItemType, size: Int) {
        binding.listCuisineItem.setTypeCarousel(
            carousel = if (childType == CuisineItemType.BIG && size == CuisineItemType.BIG.limit) {
                Carousel.Grid(CuisineItemType.BIG.limit)
            } else {
                Carousel.List()
            }
        )
    }
}
