/*
 * Shows a title row in the checkout list. bind passes the model to the base class and then
 * resolves the model's string resource into the title TextView.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.checkout.databinding.CheckoutTitleRowBinding
import com.renretix.checkout.view.uimodels.TitleItemConfiguration
import org.koin.core.KoinComponent

class TitleCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseDataBindingComponent<TitleItemConfiguration, TitleItemConfiguration, CheckoutTitleRowBinding>(
    context,
    attrs,
    defStyle
), KoinComponent {
    init {
        // Fills the parent's width and wraps its content's height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutTitleRowBinding = CheckoutTitleRowBinding.inflate(from, this, true)

    override fun bind(model: TitleItemConfiguration) {
        super.bind(model)
        // model.title is a string resource id. An id that does not exist throws
        // Resources.NotFoundException.
        binding.title.text = context.getString(model.title)
    }
}
