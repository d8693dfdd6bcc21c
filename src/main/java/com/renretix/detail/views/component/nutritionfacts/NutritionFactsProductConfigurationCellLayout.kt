/*
 * Shows a product's nutrition facts as a full-width cell. The model reaches the generated binding
 * through the base component's bind, and the container is hidden when the model has no url. The
 * click listener is set once during construction and forwards the currently held model to the
 * callback from setOnAction. Taps made while no model is held are ignored.
 */
package com.renretix.detail.views.component.nutritionfacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.setGone
import com.renretix.detail.databinding.NutritionsFactsProductDetailBinding
import com.renretix.detail.entities.ui.NutritionFactsUiModel

class NutritionFactsProductConfigurationCellLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<NutritionFactsUiModel, NutritionFactsUiModel, NutritionsFactsProductDetailBinding>(context, attrs, defStyleAttr) {

    /**
     * Empty lambda until setOnAction is called.
     */
    private var onAction: NutritionFactsActionUiModel = {}

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)

        defaultConfiguration()

        // Registered once; model and onAction are read at tap time, so later binds and setOnAction
        // calls are picked up without re-registering.
        binding.onClick = View.OnClickListener {
            model?.let { onAction.invoke(it) }
        }
    }

    fun setOnAction(onAction: NutritionFactsActionUiModel) {
        this.onAction = onAction
    }

    override fun bind(model: NutritionFactsUiModel) {
        super.bind(model)

        // Both a null url and a zero-length url hide the container.
        if(model.url.isNullOrEmpty()) binding.layoutContainer.setGone()

    }

    override fun inflateLayout(from: LayoutInflater): NutritionsFactsProductDetailBinding {
        return NutritionsFactsProductDetailBinding.inflate(from, this, true)
    }
}
