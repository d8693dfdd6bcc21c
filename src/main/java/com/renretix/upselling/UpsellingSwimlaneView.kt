/*
 * Shows a horizontally paged swimlane of upsell products with an optional title and brand icon.
 * setData hands the products to the injected adapter, attaches that adapter to the RecyclerView,
 * and adds page snapping and a page indicator. update later passes a new list to the same adapter.
 * The adapter is injected in init, so it is ready before either method runs.
 */
package com.renretix.upselling

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.renretix.R
import com.renretix.baseui.extensions.load
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import javax.inject.Inject
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class UpsellingSwimlaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var upsellingSwimlaneAdapter: UpsellingSwimlaneAdapter

    init {
        // Injection must come first because the adapter is lateinit, and reading it before
        // injection throws.
        context.getUiComponent().inject(this)
        View.inflate(context, R.layout.upselling_swimlane, this)
    }

    fun setData(
        upsellingMenuProduct: List<MenuProduct>,
        logo: String?,
        title: String?,
        currency: String,
        shop: Shop,
        onClick: ((MenuProduct, Int) -> Unit)? = null
    ) {
        // An empty list changes nothing, so any earlier products, title and icon stay on screen.
        if (upsellingMenuProduct.isNotEmpty()) {
            val snapHelper: SnapHelper = PagerSnapHelper()
            upsellingSwimlaneAdapter.loadData(upsellingMenuProduct, currency, shop, onClick)
            findViewById<RecyclerView>(R.id.recyclerViewUpselling).adapter = upsellingSwimlaneAdapter
            // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
            // already set, as it would be after an earlier setData call, so the listener is
            // cleared first.
            findViewById<RecyclerView>(R.id.recyclerViewUpselling).onFlingListener = null
            snapHelper.attachToRecyclerView(findViewById(R.id.recyclerViewUpselling))
            findViewById<ScrollingPagerIndicator>(R.id.recyclerViewUpsellingIndicator).attachToRecyclerView(findViewById(R.id.recyclerViewUpselling))
            // The indicator's visibility depends on there being more than one product, so one
            // product gives false and three give true.
            findViewById<ScrollingPagerIndicator>(
                R.id.recyclerViewUpsellingIndicator
            ).setVisible(
                upsellingMenuProduct.size > 1
            )

            // A null title leaves the title text as it already was.
            title?.let {
                findViewById<TextView>(R.id.textViewTitle).text = it
            }

            logo?.let {
                // The logo value is inserted into the image path template. A null logo skips
                // loading entirely.
                findViewById<ImageView>(R.id.imageViewBrandedIcon).load(
                    String.format("https://images.cdn.example/image/up-selling/%1\$s?quality=80&webp=1", it)
                ) {
                    placeholder(R.drawable.popular_dishes_market)
                    error(R.drawable.no_photo_placeholder_45)
                    onSuccess {
                        findViewById<ImageView>(R.id.imageViewBrandedIcon).setVisible()
                    }
                    onError {
                        // The error drawable is set, but a failed load hides the icon view anyway.
                        findViewById<ImageView>(R.id.imageViewBrandedIcon).setGone()
                    }
                }
            }
        }
    }

    /**
     * Only the adapter's data changes, so setData must have attached the adapter first.
     */
    fun update(upsellingMenuProduct: List<MenuProduct>) {
        upsellingSwimlaneAdapter.update(upsellingMenuProduct)
    }
}
