/*
 * Builds the collapsing app-bar header of a product list on top of CollapsingHeaderLayout, with
 * its own collapsed content filled from a UI model. inflateCollapsedContent stores the inflated
 * binding in collapsedViewBinding, and both bind overloads and loading touch that content only
 * when the binding exists. The HeaderUiModel overload first rewrites the model's image URLs and
 * title mode, then adds the subtitle colour and icon on top of the common content. The image
 * helpers are resolved lazily from the Koin root scope.
 */
package com.renretix.productlist.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.renretix.baseui.components.header.CollapsingHeaderAction
import com.renretix.baseui.components.header.CollapsingHeaderLayout
import com.renretix.baseui.components.header.model.ToolbarSetting
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.image.ImageHelper
import com.renretix.productlist.R
import com.renretix.productlist.databinding.LayoutContentCollapsedBinding
import com.renretix.productlist.view.uimodels.HeaderUiModel
import com.renretix.productlist.view.uimodels.ProductListHeaderUiModel
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.KoinComponent

internal class ProductListHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CollapsingHeaderLayout<ProductListHeaderUiModel, ProductListHeader.HeaderAction>(context, attrs), KoinComponent {
    /**
     * Null until inflateCollapsedContent runs; every later use goes through a null check.
     */
    private var collapsedViewBinding: LayoutContentCollapsedBinding? = null
    private val imageUrlProvider: ImageUrlProvider
            by lazy { getKoin().rootScope.get() }
    private val imageHelper: ImageHelper
            by lazy { getKoin().rootScope.get() }

    init {
        // The header takes the full width and the fixed app bar height as its CoordinatorLayout
        // params; it is kept out of accessibility traversal.
        this.layoutParams =
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.app_bar_height)
            )
        defaultConfiguration()
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    interface HeaderAction : CollapsingHeaderAction

    private fun configureRemoteHeader(collapsedViewBinding: LayoutContentCollapsedBinding, model: HeaderUiModel) {
        // The theme primary colour is the fallback when the model has no usable text colour of its
        // own.
        val primaryColor = ContextCompat.getColor(context, R.color.primary)
        collapsedViewBinding.textExtraHeader.setTextColor(model.getSafePrimaryTextColor(primaryColor))
        collapsedViewBinding.imageSubtitle.load(model.headerIconUrl)
    }

    private fun initCollapsingContent(collapsedViewBinding: LayoutContentCollapsedBinding, model: ProductListHeaderUiModel) {
        // With an empty URL no image is requested; otherwise the business type's background serves
        // as both placeholder and error image.
        if (model.imageUrl.isNotEmpty()) {
            val headerBackground = imageHelper.getHeaderBackground(model.businessType)
            collapsedViewBinding.imageHeaderProductList.load(model.imageUrl) {
                placeholder(headerBackground)
                error(headerBackground)
            }
        }
        // The subtitle container's visibility follows withSubtitle(), while the text is set either
        // way.
        collapsedViewBinding.textExtraHeaderContainer.setVisible(model.withSubtitle())
        collapsedViewBinding.textExtraHeader.text = model.subtitle
    }

    override val toolbarSetting: ToolbarSetting?
        get() = ToolbarSetting(
            navIcon = R.drawable.ic_arrow_back,
            navContentDescription = R.string.action_back,
            menu = R.menu.menu_product_list
        )

    override fun inflateCollapsedContent(layoutInflater: LayoutInflater, view: ViewGroup): View? {
        collapsedViewBinding = LayoutContentCollapsedBinding.inflate(
            layoutInflater,
            view,
            true
        )

        // The binding cannot be null here because it was assigned just above.
        return collapsedViewBinding!!.root
    }

    /**
     * Shows the business type's placeholder image before a model arrives; it does nothing if the
     * content is not inflated yet.
     */
    fun loading(businessType: String) {
        collapsedViewBinding?.imageHeaderProductList?.setImageResource(imageHelper.getPopularPlaceHolder(businessType))
    }

    override fun bind(model: ProductListHeaderUiModel) {
        super.bind(model)

        collapsedViewBinding?.let {
            initCollapsingContent(it, model)
        }
    }

    fun bind(model: HeaderUiModel) {
        // The collapsing title is used only when there is no header image. The model is changed in
        // place, and empty URLs stay empty so they still read as absent.
        model.withCollapsingTitle = model.imageUrl.isEmpty()
        // For example, an imageUrl of "a.png" becomes getS3Image() followed by "a.png".
        if (model.imageUrl.isNotEmpty()) model.imageUrl = imageUrlProvider.getS3Image() + model.imageUrl
        if (model.headerIconUrl.isNotEmpty()) model.headerIconUrl = imageUrlProvider.getS3Image() + model.headerIconUrl

        super.bind(model)
        // A tags list's response carries no channel, so its header has no name of its own.
        if (model.title.isEmpty()) binding.collapsingToolbarLayout.title = context.getString(R.string.product_list_tags_title)

        collapsedViewBinding?.let {
            initCollapsingContent(it, model)
            configureRemoteHeader(it, model)
        }

        // The app bar may expand only when the model is not empty.
        enableExpandedAppBar = !model.empty
    }

}
