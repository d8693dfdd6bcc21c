/*
 * Renders a single banner image card and sends taps to an optional callback.
 * BrandedBannerCarruselRenderer sets the callback and shopId on this renderer before each bind.
 * The image URL is built by imageUrlProvider.getDHGeneric from the banner's image value.
 */
package com.renretix.ncr_banners.view.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.extensions.load
import com.renretix.ncr_banners.R
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.businesslogic.tracking.BrandedBannerTracking
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.KoinComponent

internal class BrandedBannerRenderer(
    private val brandedBannerTracking: BrandedBannerTracking,
    private val imageUrlProvider: ImageUrlProvider
) : ViewRenderer<BrandedBanner, View>(BrandedBanner::class), KoinComponent {

    private var onClickBrandedBanner: ((BrandedBanner, position: Int) -> Unit)? = null

    var shopId: Long = 0L

    /**
     * Accepts null, which clears the callback so taps do nothing.
     */
    fun setOnClickBrandedBanner(onClickBrandedBanner: ((BrandedBanner, position: Int) -> Unit)?) {
        this.onClickBrandedBanner = onClickBrandedBanner
    }

    override fun create(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.card_branded_banner, parent, false)

    override fun bind(view: View, model: BrandedBanner, position: Int) {
        // With no image, loading is skipped.
        model.image?.let {
            val imageView = view.findViewById<ImageView>(R.id.imageViewBannerImage)
            imageView.load(imageUrlProvider.getDHGeneric(it))
        }

        // Each bind replaces the listener, which captures this bind's model and position; the
        // callback itself is read at tap time.
        view.setOnClickListener {
            onClickBrandedBanner?.invoke(model, position)
        }

    }

}
