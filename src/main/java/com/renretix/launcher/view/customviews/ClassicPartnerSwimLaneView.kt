/*
 * Shows a titled, horizontally scrolling row of classic partners and reports taps on them through
 * a listener that can be attached later. The init block sets the layout params and calls
 * defaultConfiguration, which attaches the lazily created adapter and a horizontal layout manager.
 * Each bind updates the title and gives the model's items to that adapter. The click callback
 * reads the listener and the current model only when a tap happens.
 */
package com.renretix.launcher.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.launcher.databinding.LayoutSwimlaneClassicPartnersBinding
import com.renretix.launcher.view.adapter.ClassicsPartnersAdapter
import com.renretix.launcher.view.uimodels.ClassicPartnerItemUiModel
import com.renretix.launcher.view.uimodels.ClassicsPartnerSwimLaneUiModel
import com.renretix.models.tracking.TrackingSwimlane

class ClassicPartnerSwimLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<ClassicsPartnerSwimLaneUiModel, ClassicPartnerItemUiModel, LayoutSwimlaneClassicPartnersBinding>(
    context, attrs, defStyleAttr
) {

    private var interaction: SwimLaneClassicPartnerInteraction? = null

    /**
     * The adapter is created on its first use inside defaultConfiguration. Its callback reads
     * interaction at tap time, so taps made before addInteraction is called are dropped. It also
     * reads model at tap time, so the tracking swimlane comes from the model held when the tap
     * occurs.
     */
    private val partnersAdapter by lazy {
        ClassicsPartnersAdapter {
            interaction?.onClassicPartnerClicked(it, this.model?.trackingSwimLane)
        }
    }

    init {
        // The view fills the parent's width and wraps its height, as a FrameLayout child.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    fun addInteraction(interaction: SwimLaneClassicPartnerInteraction) {
        this.interaction = interaction
    }

    override fun inflateLayout(from: LayoutInflater): LayoutSwimlaneClassicPartnersBinding =
        LayoutSwimlaneClassicPartnersBinding.inflate(from, this, true)

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        binding.recyclerClassicsPartners.adapter = partnersAdapter
        binding.recyclerClassicsPartners.layoutManager =
            LinearLayoutManager(binding.recyclerClassicsPartners.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(model: ClassicsPartnerSwimLaneUiModel) {
        // The base bind runs first, before this view's title and list are updated.
        super.bind(model)

        binding.textTitleSwimlaneClassicPartners.text = model.title
        partnersAdapter.submitList(model.items)
    }

    interface SwimLaneClassicPartnerInteraction {
        fun onClassicPartnerClicked(partner: ClassicPartnerItemUiModel, trackingSwimLane: TrackingSwimlane?)
    }
}
