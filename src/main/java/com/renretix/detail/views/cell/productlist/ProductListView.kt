/*
 * Renders one product row of a menu list. The one-argument bind pushes a ProductListUiModel into
 * the inflated ItemMenuPicturesRightBinding through a fixed sequence of apply helpers: name,
 * one-click button, loading state, description, badges, price, subsidy styling, price hiding,
 * image, divider and delivery-fee label. Order matters: applyPrice writes the price views,
 * applySubsidized can restyle them, and applyHidePrice runs after both so it can hide them. The
 * one-click handler changes the model and then calls the callback stored by addOnOneClickAction.
 * The two-argument bind also wires a tap on the whole card.
 */
package com.renretix.detail.views.cell.productlist

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.commons.util.extensions.withHundredths
import com.renretix.detail.R
import com.renretix.detail.businesslogic.extensions.asSubsidized
import com.renretix.detail.databinding.ItemMenuPicturesRightBinding
import com.renretix.detail.entities.tracking.attr.ClickLocation
import com.renretix.detail.entities.ui.ProductListUiModel
import com.renretix.detail.views.utils.PlaceHolderHelper
import com.renretix.detail.views.utils.SubsidizedProductStyleHelper
import com.renretix.models.extensions.empty
import com.renretix.models.models.utils.BusinessType

import org.koin.core.KoinComponent

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class ProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseDataBindingComponent<ProductListUiModel, ProductListUiModel, ItemMenuPicturesRightBinding>(context, attrs, defStyleAttr),
    KoinComponent {

    /**
     * Resolved from the Koin root scope on first access, so Koin must be started before the first
     * bind reaches applyPrice.
     */
    private val fontsUtil: FontsUtil by lazy { getKoin().rootScope.get<FontsUtil>() }
    private val subsidizedProductStyleHelper: SubsidizedProductStyleHelper by lazy { getKoin().rootScope.get<SubsidizedProductStyleHelper>() }
    /**
     * Starts as a no-op, so a one-click tap before addOnOneClickAction still updates the model and
     * loading state but notifies no one.
     */
    private var onOneClickAdd: (ProductListUiModel) -> Unit = {}

    /**
     * Sets full width and wrapped height before defaultConfiguration runs.
     */
    init {
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        defaultConfiguration()
    }

    private fun applyDeliveryFeeFree(binding: ItemMenuPicturesRightBinding, model: ProductListUiModel) {
        // Visibility follows hasDeliveryFee() directly.
        binding.deliveryFeeFreeLayout.setVisible(model.menuProduct.hasDeliveryFee())
    }
    private fun applyHidePrice(binding: ItemMenuPicturesRightBinding, model: ProductListUiModel) {
        // Prices are hidden only when the list-wide hidePrices flag and the product's isHidesPrice
        // are both true. The else branch shows the main price but leaves the alt price as
        // applyPrice or applySubsidized set it.
        val hidePrice = model.hidePrices && model.menuProduct.isHidesPrice
        if (hidePrice) {
            binding.tvMenuProductAltPrice.visibility = View.GONE
            binding.tvMenuProductMainPrice.visibility = View.GONE
            binding.textViewSeePrice.visibility = View.VISIBLE
        } else {
            binding.tvMenuProductMainPrice.visibility = View.VISIBLE
            binding.textViewSeePrice.visibility = View.GONE
        }

        // The per-unit line needs a non-blank singular unit name and visible prices. The template
        // receives the unit name, the currency and pricePerMeasurementUnit, in that order.
        if (!model.measurementUnit?.singular.isNullOrBlank() && !hidePrice) {
            binding.tvPricePerUnit.visibility = View.VISIBLE
            binding.tvPricePerUnit.text = context.getString(R.string.template_price_per_unit,
                model.measurementUnit?.singular, model.currency, model.pricePerMeasurementUnit)
        } else {
            binding.tvPricePerUnit.visibility = View.GONE
        }
    }

    private fun applyLastItem(
        binding: ItemMenuPicturesRightBinding,
        model: ProductListUiModel
    ) {
        // The cast assumes the divider sits in a LinearLayout; any other parent throws
        // ClassCastException.
        val params = binding.vMenuProductBottomLine.layoutParams as LinearLayout.LayoutParams

        // setCustomMargin replaces all four margins. The last item gets only a 24dp bottom margin
        // and every other row only a 15dp left margin, so every other side becomes 0.
        if (model.isLastItem) {
            params.setCustomMargin(
                bottom = context.resources.getDimensionPixelSize(R.dimen.dimen_24dp)
            )
            binding.container.setBackgroundResource(R.drawable.card_back_not_bottom_stroke)
        } else {
            params.setCustomMargin(left = context.resources.getDimensionPixelSize(R.dimen.dimen_15dp) )
            binding.container.setBackgroundResource(R.drawable.card_back_bottom_stroke)
        }

        binding.vMenuProductBottomLine.setVisible(!model.isLastItem)
        binding.vMenuProductBottomLine.layoutParams = params
    }

    /**
     * binding.loading drives the layout's loading state. While loading, the button label is
     * emptied.
     */
    private fun applyLoading(binding: ItemMenuPicturesRightBinding, isLoading: Boolean) {
        binding.loading = isLoading
        binding.buttonOneClickToAdd.text = if (isLoading) String.empty() else context.getString(R.string.text_on_click_to_add)
    }

    private fun applyMostRequested(
        binding: ItemMenuPicturesRightBinding,
        model: ProductListUiModel
    ) {
        binding.mostPopularContainer.setVisible(model.isMostRequested)
    }

    private fun applyOnClickToAdd(binding: ItemMenuPicturesRightBinding, model: ProductListUiModel) {
        binding.showOnClickToAdd = model.enableOnClick
        // A listener exists only when enableOnClick is true. A tap sets count to 1, tags the click
        // as ADD_BUTTON, marks the model loading and refreshes the button at once, then calls the
        // callback. Loading is cleared only by a later bind with a model whose loading is false.
        binding.onOneClickToAdd = if (model.enableOnClick) View.OnClickListener {
            model.menuProduct.count = 1
            model.clickLocation = ClickLocation.ADD_BUTTON
            model.loading = true
            applyLoading(binding, model.loading)
            onOneClickAdd(model)
        } else {
            null
        }
        binding.counter = model.productQuantity
        // The badge needs a non-zero quantity and one-click enabled.
        binding.textBadge.setVisible(model.productQuantity != 0 && model.enableOnClick)
    }

    private fun applyPrice(binding: ItemMenuPicturesRightBinding, model: ProductListUiModel) {
        val mainPrice = "${model.currency} ${model.price.withHundredths()}"

        // The discount check is an exact comparison with 0.0. With a discount, the main view shows
        // the discounted amount in bold turquoise and the alt view shows the regular price.
        // Without one, the main view shows the regular price in regular primary color and the alt
        // view is hidden.
        if (model.priceDiscount != 0.0) {
            binding.tvMenuProductMainPrice.setDiscount(
                price = "${model.currency} ${model.priceDiscount.withHundredths()}",
                typeface = fontsUtil.bold
            )
            binding.tvMenuProductAltPrice.text = mainPrice
            binding.tvMenuProductAltPrice.visibility = View.VISIBLE
        } else {
            binding.tvMenuProductMainPrice.setNormal(
                price = mainPrice,
                typeface = fontsUtil.regular
            )
            binding.tvMenuProductAltPrice.visibility = View.GONE
        }
    }

    private fun applySubsidized(binding: ItemMenuPicturesRightBinding, model: ProductListUiModel) {
        // Runs after applyPrice, so whatever this helper sets on the two price views overrides the
        // plain price styling.
        subsidizedProductStyleHelper.setSubsidizedStyle(
            product = model.asSubsidized(),
            subsidizedPriceView = binding.tvMenuProductMainPrice,
            originalPriceView = binding.tvMenuProductAltPrice
        )
    }

    /**
     * Sides that are not passed default to 0, which is why each call clears the other margins.
     */
    private fun LinearLayout.LayoutParams.setCustomMargin(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        setMargins(left, top, right, bottom)
    }

    private fun TextView.setDescription(description: String) {
        // An empty description collapses the view to zero height but keeps whatever text it had
        // before.
        if (description.isEmpty()) {
            layoutParams.height = 0
        } else {
            text = description
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun TextView.setDiscount(price: String, typeface: Typeface?) = this.apply {
        text = price
        this.setTextColor(ContextCompat.getColor(context, R.color.turquoise_text))
        this.typeface = typeface
    }

    private fun setImage(image: String?, businessType: BusinessType?) {
        // A null business type falls back to RESTAURANT and a null image becomes an empty string
        // before the placeholder lookup.
        val businessTypeSafe: BusinessType = businessType ?: BusinessType.RESTAURANT
        val productImageResource = PlaceHolderHelper.getProductImageResource(image.orEmpty(), businessTypeSafe)
        // The image view and its card are shown only when the resolved resource has a valid URL.
        // Otherwise no load is started.
        binding.ivMenuProductImage.setVisible(productImageResource.isValidUrl())
        binding.cardImage.setVisible(productImageResource.isValidUrl())
        if (productImageResource.isValidUrl()) {
            binding.ivMenuProductImage.apply {
                load(productImageResource.url) {
                    placeholder(productImageResource.placeholder)
                    error(productImageResource.error)
                }
            }
        }
    }

    private fun TextView.setNormal(price: String, typeface: Typeface?) = this.apply {
        text = price
        this.setTextColor(ContextCompat.getColor(context, R.color.primary))
        this.typeface = typeface
    }

    /**
     * Replaces any earlier callback; only one is held.
     */
    fun addOnOneClickAction(action: (ProductListUiModel) -> Unit) {
        this.onOneClickAdd = action
    }

    fun bind(model: ProductListUiModel, action: (ProductListUiModel) -> Unit) {
        // A tap on the card tags the model as CARD before handing it to action. The full bind runs
        // afterwards.
        binding.clickableContainer.setOnClickListener {
            model.clickLocation = ClickLocation.CARD
            action(model)
        }
        this.bind(model)
    }

    override fun inflateLayout(from: LayoutInflater): ItemMenuPicturesRightBinding {
        // Passing true attaches the inflated layout as a child of this view.
        return ItemMenuPicturesRightBinding.inflate(from, this, true)
    }

    override fun bind(model: ProductListUiModel) {
        super.bind(model)
        // The name is padded only when one-click is enabled and the quantity is positive. For
        // example, a quantity of 2 with enableOnClick gives eight spaces followed by the name.
        val isClickable = model.enableOnClick && model.productQuantity > 0

        // Leading spaces leave room for the quantity badge
        binding.tvMenuProductName.text =
            if (isClickable) "        " + model.name else model.name
        applyOnClickToAdd(binding, model)
        applyLoading(binding, model.loading)

        binding.tvMenuProductDescription.setDescription(model.description)
        binding.tvMenuProductPriceFrom.setVisible(model.isPriceFrom)
        applyMostRequested(binding, model)

        // These three calls must stay in this order so that price hiding sees the final state of
        // both price views.
        applyPrice(binding, model)
        applySubsidized(binding, model)
        applyHidePrice(binding, model)
        setImage(model.image, model.businessType)
        applyLastItem(binding, model)
        applyDeliveryFeeFree(binding, model)

    }

}
