/*
 * Base of the featured product card views: each subclass fixes its model and binding types through
 * BaseDataBindingComponent's generics and uses setImage for its product image.
 */
package com.renretix.home.ui.component.featureproduct.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.models.ImageResource
import com.renretix.home.extension.loadResource
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel

/**
 * A product card of a featured product carousel.
 */
abstract class BaseFeatureProductItemView<M : BaseFeatureProductUiModel<*>, B : ViewDataBinding>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<M, M, B>(context, attrs, defStyleAttr) {

    /**
     * A null image leaves the view as it is.
     */
    protected fun setImage(imageView: ImageView, image: ImageResource?, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER) {
        // The scale type is applied before the null check, so it changes even when no image is
        // loaded.
        imageView.scaleType = scaleType
        image?.let { imageView.loadResource(it) }
    }
}
