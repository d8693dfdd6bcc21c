/*
 * Draws a menu section header. The title is always shown, followed by either a remote banner image
 * or a voucher text layout. The voucher layout is used when the image is missing or fails to load,
 * and it appears only for a positive discount. bindView chooses the path, and loadHeaderLayout and
 * loadHeaderDiscount set the visibility of both the image view and the header layout on every
 * path. This means a recycled view never keeps the previous item's layout. The business type
 * chooses the drawable used as the placeholder and the error image.
 */
package com.renretix.shopdetail.cells.list

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.R
import com.renretix.extensions.getUiComponent
import com.renretix.listadapters.items.SectionHeaderListViewModel
import com.renretix.models.models.utils.BusinessType
import com.renretix.utils.DoubleHelper
import com.renretix.utils.imageloader.Callback
import com.renretix.utils.imageloader.ImageLoader
import java.util.Locale

class SectionHeaderListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        context.getUiComponent().inject(this)

        // Full width and content height, so the header fills the list row.
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.fragment_menu_item, this)
    }

    /**
     * DRINKS, any other type and null all use the restaurant drawable, so a drawable is always
     * returned.
     */
    private fun getImageResourceToShow(type: BusinessType?): Int = if (type != null) {
            when (type) {
                BusinessType.RESTAURANT -> R.drawable.ic_header_background_restaurant
                BusinessType.GROCERIES -> R.drawable.ic_header_background_market
                BusinessType.DRINKS -> R.drawable.ic_header_background_restaurant
                BusinessType.PHARMACY -> R.drawable.ic_header_background_pharma
                else -> R.drawable.ic_header_background_restaurant
            }
        } else {
            R.drawable.ic_header_background_restaurant
        }

    /**
     * Shows the voucher layout instead of the image, with the discount amount inserted into the
     * localized description string.
     */
    private fun loadHeaderDiscount(viewModel: SectionHeaderListViewModel) {
        val imageViewSection = findViewById<ImageView>(R.id.imageViewSection)
        imageViewSection.visibility = GONE
        val sectionLayoutHeader = findViewById<LinearLayout>(R.id.sectionLayoutHeader)
        sectionLayoutHeader.visibility = VISIBLE
        var descriptionVoucher = context.getString(R.string.voucher_product_description)
        // DoubleHelper chooses the decimal pattern for this amount, and Locale.US keeps a dot as
        // the separator whatever the device locale is.
        val stringBuilder = DoubleHelper.getDecimalFormatString(viewModel.discountVoucher)
        val discountVoucher = String.format(Locale.US, stringBuilder, viewModel.discountVoucher)
        // The formatted amount fills the placeholder in the voucher description resource.
        descriptionVoucher = String.format(descriptionVoucher, discountVoucher)
        val textVoucherProductDescription = findViewById<TextView>(R.id.textVoucherProductDescription)
        textVoucherProductDescription.text = descriptionVoucher
    }

    private fun loadHeaderLayout(viewModel: SectionHeaderListViewModel) {
        // A discount of zero or less hides both the image and the voucher layout, leaving only the
        // title.
        if (viewModel.discountVoucher > 0) {
            loadHeaderDiscount(viewModel)
        } else {
            val imageViewSection = findViewById<ImageView>(R.id.imageViewSection)
            imageViewSection.visibility = GONE
            val sectionLayoutHeader = findViewById<LinearLayout>(R.id.sectionLayoutHeader)
            sectionLayoutHeader.visibility = GONE
        }
    }

    fun bindView(b: SectionHeaderListViewModel, imageLoader: ImageLoader, countryCode: String?) {
        val textViewSection = findViewById<TextView>(R.id.textViewSection)
        textViewSection.text = b.title
        val imageUrl = b.image

        if (imageUrl.isNullOrEmpty()) {
            loadHeaderLayout(b)
        } else {
            val imageViewSection = findViewById<ImageView>(R.id.imageViewSection)
            imageViewSection.visibility = VISIBLE
            val sectionLayoutHeader = findViewById<LinearLayout>(R.id.sectionLayoutHeader)
            sectionLayoutHeader.visibility = GONE
            val imageRequest = when {
                // Discounted sections load from the coupon path using only the image name. Other
                // sections use a path that includes the country code and asks for width 1000.
                b.discountVoucher > 0 -> String.format("https://images.taltedex.io/image/renretix/coupon-shelve/%1\$s?webp=1&quality=90", b.image)
                else -> String.format("https://images.taltedex.io/image/renretix/menu-sections/%s/%s?webp=1&quality=90&width=1000", countryCode, b.image)
            }

            // The placeholder appears while the image loads. On failure the error drawable is set,
            // but onError then hides the image view through loadHeaderLayout.
            imageLoader.load(imageRequest)
                    .placeholder(getImageResourceToShow(b.type))
                    .error(getImageResourceToShow(b.type))
                    .callback(object : Callback {
                        // Falls back to the same layout as a missing image: voucher text for a
                        // positive discount, otherwise only the title.
                        override fun onError() {
                            loadHeaderLayout(b)
                        }
                    }).into(findViewById<ImageView>(R.id.imageViewSection))
        }
    }
}
