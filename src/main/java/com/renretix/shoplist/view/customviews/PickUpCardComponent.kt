/*
 * A card view that routes its state through a PickUpCardViewModel taken from the lifecycle owner.
 * bind hands the model to the view model and wires the show-map button to it. The view model
 * answers with events that the card observes, either setting the message text or passing a click
 * to the registered interaction. Only onShowMap is called here.
 */
package com.renretix.shoplist.view.customviews

import com.renretix.commons.util.extensions.observe
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renretix.baseui.components.mvvm.BaseMVVMComponent
import com.renretix.shoplist.businesslogic.viewmodels.PickUpCardViewModel
import com.renretix.shoplist.databinding.LayoutPickupCardBinding
import com.renretix.shoplist.view.uimodels.PickUpCardUiEvent
import com.renretix.shoplist.view.uimodels.PickUpCardUiModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PickUpCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMVVMComponent<PickUpCardUiModel, LayoutPickupCardBinding>(
    context, attrs, defStyleAttr
) {

    /**
     * Lazy, so the view model is fetched on first use, which is during defaultConfiguration in
     * init.
     */
    private val viewModel: PickUpCardViewModel by lazy {
        lifecycleOwner.getViewModel<PickUpCardViewModel>()
    }

    private var interaction: PickUpCardComponentInteraction? = null

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    internal fun addOnPickUpCardComponentInteraction(interaction: PickUpCardComponentInteraction) {
        // Keeps a single listener; a later call replaces the earlier one.
        this.interaction = interaction
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        // A button click goes to the view model and comes back as a Clicked event; if no
        // interaction is registered, the event is dropped.
        observe(lifecycleOwner, viewModel.pickUpCardEvent) {
            when(it) {
                is PickUpCardUiEvent.Text -> binding.textPickupCardMessage.text = it.text
                is PickUpCardUiEvent.Clicked -> interaction?.onShowMap()
            }
        }
    }

    override fun bind(model: PickUpCardUiModel) {
        super.bind(model)
        viewModel.init(model)
        binding.buttonShowPickupMap.setOnClickListener {
            viewModel.onShowMap()
        }
    }

    override fun inflateLayout(from: LayoutInflater): LayoutPickupCardBinding =
        LayoutPickupCardBinding.inflate(from, this, true)

    interface PickUpCardComponentInteraction {
        fun onShowMap()
        fun onRemove()
    }
}
