/*
 * Renders a classic partner swim lane row for a list adapter. Create builds the view. Bind
 * registers this renderer as the view's click listener and then binds the model. Partner clicks
 * come back through onClassicPartnerClicked and are forwarded to a callback set from outside.
 */
package com.renretix.launcher.view.support.renderer

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.launcher.view.customviews.ClassicPartnerSwimLaneView
import com.renretix.launcher.view.uimodels.ClassicPartnerItemUiModel
import com.renretix.launcher.view.uimodels.ClassicsPartnerSwimLaneUiModel
import com.renretix.models.tracking.TrackingSwimlane

class ClassicsPartnersSwimLaneRenderer : ViewRenderer<ClassicsPartnerSwimLaneUiModel, ClassicPartnerSwimLaneView>(
    ClassicsPartnerSwimLaneUiModel::class
), ClassicPartnerSwimLaneView.SwimLaneClassicPartnerInteraction {
    /**
     * This is a no-op by default, so clicks are ignored until a callback is set.
     */
    private var onSwimLaneClassicPartnerClicked: (ClassicPartnerItemUiModel, TrackingSwimlane?) -> Unit = { _, _ -> }

    override fun onClassicPartnerClicked(partner: ClassicPartnerItemUiModel, trackingSwimLane: TrackingSwimlane?) {
        onSwimLaneClassicPartnerClicked(partner, trackingSwimLane)
    }

    /**
     * Each call replaces the previous callback, so only one is active.
     */
    fun setOnSwimLaneClassicPartnerClicked(onClick: (ClassicPartnerItemUiModel, TrackingSwimlane?) -> Unit) {
        onSwimLaneClassicPartnerClicked = onClick
    }

    override fun bind(view: ClassicPartnerSwimLaneView, model: ClassicsPartnerSwimLaneUiModel, position: Int) {
        with(view) {
            // The listener is registered on every bind, before the model is bound.
            addInteraction(this@ClassicsPartnersSwimLaneRenderer)
            bind(model)
        }
    }

    override fun create(parent: ViewGroup): ClassicPartnerSwimLaneView =
        ClassicPartnerSwimLaneView(parent.context)
}
