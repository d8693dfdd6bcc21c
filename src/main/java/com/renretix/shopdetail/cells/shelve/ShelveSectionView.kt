/*
 * Renders one horizontal product shelf on a shop detail screen, with a header above a horizontal
 * RecyclerView. bindView must run before anything else, because it stores the view model and
 * country code that every load method reads. It then builds the header and, depending on the age
 * check, either shows a restricted message with no adapter or attaches a new
 * ShelveItemListAdapter. The header shows a remote image, a voucher discount banner or nothing,
 * and a failed image load falls back to the banner path. View-all taps from the header link and
 * from the adapter reach the same listener with different tracking places.
 */
package com.renretix.shopdetail.cells.shelve

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.agevalidation.AgeValidationState
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.handlers.gtmtracking.SectionClickPlace
import com.renretix.models.extensions.empty
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.models.utils.BusinessType.DRINKS
import com.renretix.models.models.utils.BusinessType.GROCERIES
import com.renretix.models.models.utils.BusinessType.PHARMACY
import com.renretix.models.models.utils.BusinessType.RESTAURANT
import com.renretix.shopdetail.ShelveMenuItemClickedListener
import com.renretix.shopdetail.ViewallShelveCallback
import com.renretix.shopdetail.shelvelist.ShelveItemListAdapter
import com.renretix.utils.DoubleHelper
import com.renretix.utils.imageloader.Callback
import com.renretix.utils.imageloader.ImageLoader

import java.util.Locale

import javax.inject.Inject

/**
 * The injected fields are filled in init, before first use. viewModel is lateinit, so calling any
 * load method before bindView throws.
 */
class ShelveSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewallShelveCallback {
    @Inject
    lateinit var fontsUtil: FontsUtil

    @Inject
    lateinit var ageValidationState: AgeValidationState

    lateinit var viewModel: ShelveSectionViewModel

    /**
     * Chooses the header placeholder drawable and is passed by value into each new adapter, so
     * changing it later only affects the next bindView.
     */
    var type: BusinessType = GROCERIES
    var menuItemClickedListener: ShelveMenuItemClickedListener? = null
    @Inject
    lateinit var imageLoader: ImageLoader
    var countryCode: String = String.empty()

    init {
        // Injection must come first, because the typeface call below already uses fontsUtil.
        ContextUtils.getUiComponent(context).inject(this)
        inflate(context, R.layout.item_menu_grocery, this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        (findViewById<View>(R.id.rvGroceryItemList) as RecyclerView)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (findViewById<View>(R.id.rvGroceryItemList) as RecyclerView)
            .isNestedScrollingEnabled = false
        (findViewById<View>(R.id.rvGroceryItemList) as RecyclerView)
            .setHasFixedSize(false)

        fontsUtil.setTypefaceRegular(
            findViewById<View>(R.id.tvGroceryItemViewMore) as TextView
        )
    }

    /**
     * The same drawable serves as both placeholder and error image. DRINKS and every type without
     * its own case share the restaurant artwork.
     */
    private fun getImageResourceToShow(type: BusinessType): Int {
        return when (type) {
            GROCERIES -> R.drawable.ic_header_background_market
            RESTAURANT -> R.drawable.ic_header_background_restaurant
            PHARMACY -> R.drawable.ic_header_background_pharma
            DRINKS -> R.drawable.ic_header_background_restaurant
            else -> R.drawable.ic_header_background_restaurant
        }
    }

    // Returns true when the item list is hidden behind the age check.
    private fun loadAgeValidation(onValidateAgeClick: () -> Unit): Boolean {
        // The list is hidden only when both conditions hold. A section that requires an age check
        // while the state is not restricted still shows its list.
        return if (viewModel.requiresAgeCheck && ageValidationState.isRestricted()) {
            ViewUtils.setVisible(findViewById(R.id.ageRestrictedMessage))
            ViewUtils.setGone(findViewById(R.id.rvGroceryItemList))
            // The listener is set again on every hidden bind, so a recycled view calls the latest
            // onValidateAgeClick.
            findViewById<TextView>(R.id.validateAgeButton).setOnClickListener {
                onValidateAgeClick()
            }
            true
        } else {
            ViewUtils.setGone(findViewById(R.id.ageRestrictedMessage))
            ViewUtils.setVisible(findViewById(R.id.rvGroceryItemList))
            false
        }
    }

    private fun loadHeader() {
        // A voucher section with no image URL goes straight to the discount banner. Every other
        // case takes the image path, which handles an empty URL itself.
        if (viewModel.isVoucherProducts && viewModel.getImageUrl().isEmpty()) {
            loadHeaderLayout()
        } else {
            loadHeaderImage()
        }
        findViewById<TextView>(R.id.tvGroceryItemSectionName).text = viewModel.sectionName
        // The link shows only with at least three items, a non-voucher section and no age hiding.
        // For example, five items in a non-voucher section show it, while two items hide it.
        val isVoucherProducts = viewModel.menuItems.size >= 3 && !viewModel.isVoucherProducts &&
            !(viewModel.requiresAgeCheck && ageValidationState.isRestricted())
        ViewUtils.setVisible(findViewById(R.id.tvGroceryItemViewMore), isVoucherProducts)
        findViewById<TextView>(R.id.tvGroceryItemViewMore).setOnClickListener {
            viewAllClick(SectionClickPlace.VIEW_ALL_LINK.toString())
        }
    }

    private fun loadHeaderDiscount() {
        findViewById<View>(R.id.imageViewSection).visibility = GONE
        findViewById<View>(R.id.nameContainer).background = null
        findViewById<View>(R.id.sectionLayoutHeader).visibility = VISIBLE

        // The number uses Locale.US, so the decimal separator is a dot on every device locale,
        // with the pattern chosen by DoubleHelper. The result is then placed into the localized
        // description.
        val text = String.format(
            context.getString(R.string.voucher_product_description),
            String.format(Locale.US, DoubleHelper.getDecimalFormatString(viewModel.getVoucherDiscount()), viewModel.getVoucherDiscount())
        )
        (findViewById<View?>(R.id.textVoucherProductDescription) as TextView).text = text
    }

    private fun loadHeaderImage() {
        findViewById<View>(R.id.sectionLayoutHeader).visibility = GONE
        // When the URL is empty, the image is hidden and the name container gets the bottom stroke
        // background instead.
        if (viewModel.getImageUrl().length > 0) {
            findViewById<View>(R.id.imageViewSection).visibility = VISIBLE
            findViewById<View>(R.id.nameContainer).background = null
            // Voucher images are addressed by the URL value alone, while menu section images also
            // need countryCode, which bindView sets before loadHeader runs.
            val urlTemplate = if (viewModel.isVoucherProducts) {
                String.format(
                    "https://images.cdn.example/image/shop/coupon-shelve/%1\$s?webp=1&quality=90",
                    viewModel.getImageUrl()
                )
            } else {
                String.format(
                    "https://images.cdn.example/image/shop/menu-sections/%s/%s?webp=1&quality=90&width=1000",
                    countryCode, viewModel.getImageUrl()
                )
            }
            // On error, the callback also runs loadHeaderLayout. Voucher sections then switch to
            // the discount banner, and other sections hide the header image.
            imageLoader.load(urlTemplate)
                .placeholder(getImageResourceToShow(type))
                .error(getImageResourceToShow(type))
                .callback(object : Callback {
                    override fun onError() {
                        loadHeaderLayout()
                    }
                })
                .into(findViewById<ImageView>(R.id.imageViewSection))
        } else {
            findViewById<View>(R.id.imageViewSection).visibility = GONE
            findViewById<View>(R.id.nameContainer).setBackgroundResource(R.drawable.card_selector_bottom_stroke)
        }
    }

    private fun loadHeaderLayout() {
        // A non-voucher section has no banner fallback, so both header views are hidden.
        if (viewModel.isVoucherProducts) {
            loadHeaderDiscount()
        } else {
            findViewById<View>(R.id.imageViewSection).visibility = GONE
            findViewById<View>(R.id.sectionLayoutHeader).visibility = GONE
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private fun viewAllClick(viewAllCellTracking: String) {
        menuItemClickedListener?.onMenuViewAllClicked(
            viewModel.sectionId,
            viewAllCellTracking
        )
    }

    fun bindView(
        viewModel: ShelveSectionViewModel,
        loaded: Boolean,
        currency: String,
        countryCode: String,
        onValidateAgeClick: () -> Unit
    ) {
        this.viewModel = viewModel
        this.countryCode = countryCode
        // The listener comes from the view model on each bind and replaces the previous one.
        menuItemClickedListener = viewModel.menuItemClickedListener
        // The header runs before the age check. Both read ageValidationState, so the view-more
        // link and the list visibility agree.
        loadHeader()
        val hiddenByAge = loadAgeValidation(onValidateAgeClick)
        // Clearing the adapter keeps a recycled view from holding the previous section's items
        // while the list is hidden.
        if (hiddenByAge) {
            (findViewById<View>(R.id.rvGroceryItemList) as RecyclerView).adapter = null
        } else {
            val adapter = ShelveItemListAdapter(
                imageLoader,
                fontsUtil,
                viewModel,
                currency,
                menuItemClickedListener,
                type,
                context,
                this,
                viewModel.hidePrices,
                viewModel.isVoucherProducts
            )
            (findViewById<View>(R.id.rvGroceryItemList) as RecyclerView).adapter = adapter
            // The loaded flag is passed to the adapter after it is attached to the RecyclerView.
            adapter.setLoaded(loaded)
        }
    }

    /**
     * The adapter receives this view as its callback, so a tap on its view-all cell arrives here
     * and is tracked as VIEW_ALL_CELL.
     */
    override fun click() {
        viewAllClick(SectionClickPlace.VIEW_ALL_CELL.toString())
    }
}
