/*
 * Renders a DeliveryByUiModel as a wrap-content tag. bind resolves the model's resource ids
 * against this view's context and pushes the text, background and a vendor flag into the generated
 * binding. It also wires taps to whichever callback setOnClick last stored. The tap listener
 * captures the model passed to bind, so the callback receives the most recently bound model.
 */
package com.renretix.detail.views.component.header.orderstatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.renretix.baseui.components.adapters.FrameLayoutDataBinding
import com.renretix.detail.databinding.LayoutTagDeliveryByBinding

internal typealias DeliveryByActionUiModel = (DeliveryByUiModel) -> Unit

internal class TagDeliveryBy  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutDataBinding<DeliveryByUiModel, DeliveryByUiModel, LayoutTagDeliveryByBinding>(context, attrs, defStyleAttr) {

    /**
     * No-op until setOnClick replaces it, so taps before that do nothing.
     */
    private var onClickAction: DeliveryByActionUiModel = {}

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun setOnClick(onClickAction: DeliveryByActionUiModel) {
        this.onClickAction = onClickAction
    }

    override fun bind(model: DeliveryByUiModel) {
        // Inverse of tagStyle, so the layout sees true exactly when the vendor message and
        // alternate background are chosen.
        binding.vendorDelivery = !model.tagStyle
        binding.message = context.getString(model.getMessage())
        binding.layoutDeliveryBy.background = ContextCompat.getDrawable(context, model.getBackgorund())
        // onClickAction is read at tap time, not at bind time, so a setOnClick call made after
        // bind still takes effect.
        binding.onTagClick = View.OnClickListener { onClickAction.invoke(model) }
        // Marks every binding variable as changed so the layout re-evaluates its expressions with
        // the values just set.
        binding.notifyChange()
    }

    override fun inflateLayout(): LayoutTagDeliveryByBinding {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        return LayoutTagDeliveryByBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
