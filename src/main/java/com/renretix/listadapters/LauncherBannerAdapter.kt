/*
 * Shows promotion banners as images in a RecyclerView: onCreateViewHolder inflates
 * launcher_banner_item, and onBindViewHolder loads each image, hides the shimmer once loading
 * succeeds and forwards taps to the PromotionListener given in the constructor.
 */
package com.renretix.listadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.activities.customviews.promotions.PromotionListener
import com.renretix.baseui.extensions.load
import com.renretix.extensions.ViewUtils
import com.renretix.listadapters.viewholders.LauncherBannerItemViewHolder
import com.renretix.models.models.banner.BannerPromo

class LauncherBannerAdapter : RecyclerView.Adapter<LauncherBannerItemViewHolder> {

    private var promotionListener: PromotionListener
    private val banners: List<BannerPromo>

    constructor(banners: List<BannerPromo>, promotionListener: PromotionListener) : super() {
        this.banners = banners
        this.promotionListener = promotionListener
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: LauncherBannerItemViewHolder, position: Int) {
        // Clips the image to its outline so the rounded corners are drawn.
        holder.ivLauncherBanner.clipToOutline = true
        holder.ivLauncherBanner.load(banners[position].image) {
            // The same color shows while loading and on error; on error the shimmer is not hidden,
            // since only onSuccess hides it.
            placeholder(R.color.launcher_banner_empty_color)
            error(R.color.launcher_banner_empty_color)
            withCrossFade()
            withRoundedCorners(R.dimen.rounded_corner)

            onSuccess {
                ViewUtils.setVisible(holder.shimmer, false)
            }
        }

        holder.ivLauncherBanner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Uses the position captured at bind time; the banners list is never changed in
                // this class, so the index stays in range.
                promotionListener.onClickPromotion(banners[position])
            }
        })

        // Only a lone banner is resized to full width and wrap-content height, and both views
        // share one params object; with more banners the inflated layout params stay.
        if (banners.size == 1) {
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            holder.ivLauncherBanner.layoutParams = params
            holder.relativeImage.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LauncherBannerItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.launcher_banner_item, parent, false)
        val viewHolder = LauncherBannerItemViewHolder(view)

        return viewHolder
    }
}
