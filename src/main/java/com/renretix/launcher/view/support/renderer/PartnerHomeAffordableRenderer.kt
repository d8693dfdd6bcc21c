/*
 * Renders the affordable partner row. Create builds the component, and bind attaches this renderer
 * as the component's item listener before binding the model. Item clicks and see-more clicks are
 * passed on to a single optional outer listener.
 */
package com.renretix.launcher.view.support.renderer

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.view.customviews.PartnerHomeAffordableComponent
import com.renretix.launcher.view.uimodels.PartnerSwimLaneAffordableUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel

class PartnerHomeAffordableRenderer : ViewRenderer<PartnerSwimLaneAffordableUiModel, PartnerHomeAffordableComponent>(
    PartnerSwimLaneAffordableUiModel::class
), PartnerHomeAffordableComponent.PartnerHomeAffordableComponentInteraction {
    /**
     * This stays null until addOnPartnerInteraction is called, and the safe calls below drop any
     * click made while it is null.
     */
    private var onPartnerInteraction: PartnerHomeAffordableRendererInteraction? = null

    fun addOnPartnerInteraction(onPartnerInteraction: PartnerHomeAffordableRendererInteraction) {
        // This overwrites any earlier listener, so only the latest one receives clicks.
        this.onPartnerInteraction = onPartnerInteraction
    }

    override fun bind(view: PartnerHomeAffordableComponent, model: PartnerSwimLaneAffordableUiModel, position: Int) {
        with(view) {
            addOnSwimLaneItemInteraction(this@PartnerHomeAffordableRenderer)
            bind(model)
        }
    }

    override fun create(parent: ViewGroup): PartnerHomeAffordableComponent =
        PartnerHomeAffordableComponent(parent.context)

    override fun onItemClick(swimLane: SwimLaneItemUiModel, swimLaneShop: SwimLaneShop) {
        onPartnerInteraction?.onPartnerClicked(swimLane, swimLaneShop)
    }

    override fun onSeeMoreClick(swimLane: SwimLaneItemUiModel) {
        onPartnerInteraction?.onSeeMoreClicked(swimLane)
    }

    /**
     * This is the contract for the renderer's outer listener. onPartnerClicked is deprecated, so
     * implementers get a warning, yet onItemClick still routes every item click to it.
     */
    interface PartnerHomeAffordableRendererInteraction {
        @Deprecated(
            message = "temporal support legacy code",
        )
        fun onPartnerClicked(swimLane: SwimLaneItemUiModel, swimLaneShop: SwimLaneShop)
        fun onSeeMoreClicked(swimLane: SwimLaneItemUiModel)
    }
}
