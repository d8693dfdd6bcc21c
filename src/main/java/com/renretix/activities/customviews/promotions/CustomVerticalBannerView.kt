/*
 * Promotion banner view that inflates its banner layout into itself when constructed. bindView
 * then loads the banner image and makes a tap report the banner to the stored listener.
 */
package com.renretix.activities.customviews.promotions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.R
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.banner.BannerPromo
import com.renretix.utils.imageloader.ImageLoader

class CustomVerticalBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var promotionListener: PromotionListener? = null
    private var view: View?

    init {
        ContextUtils.getUiComponent(context).inject(this)
        // Width fills the parent and height wraps the inflated banner.
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // With this view as root, the layout is attached to this view and the call returns this
        // view.
        view = View.inflate(context, R.layout.shoplist_banner_item, this)
    }

    fun bindView(b: BannerPromo, imageLoader: ImageLoader, promotionListener: PromotionListener?) {
        this.promotionListener = promotionListener

        imageLoader
            .load(b.image)
            .placeholderAndError(R.color.launcher_banner_empty_color)
            .into(findViewById<ImageView>(R.id.iv_launcher_banner))

        findViewById<ConstraintLayout>(R.id.relativeImage).setOnClickListener {
            // The field is read at tap time, so a later bindView changes which listener gets the
            // tap. With a null listener, the tap does nothing.
            val listener = this.promotionListener
            if (listener != null) {
                listener.onClickPromotion(b)
            }
        }
    }
}
