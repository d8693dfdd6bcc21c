/*
 * Shows a snapping, paged carousel of BannerPromo items with a page indicator, and reports the
 * first display of each promo once. bind installs the adapter and a scroll listener that marks the
 * fully visible item as shown when scrolling stops. It then adds a fresh PagerSnapHelper and the
 * indicator, and marks the first promo as shown. The view implements PromotionListener itself and
 * forwards both events to the listener given to setPromotionListener, so that listener must be set
 * before bind to catch the first item's load.
 */
package com.renretix.shoplist.cells.launcherbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renretix.activities.customviews.promotions.PromotionListener
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.databinding.LauncherBannerBinding
import com.renretix.extensions.setVisible
import com.renretix.listadapters.LauncherBannerAdapter
import com.renretix.models.models.banner.BannerPromo

class LauncherBannerView(context: Context,
                         attrs: AttributeSet? = null,
                         defStyle: Int = 0) : BaseDataBindingComponent<LauncherBannerModel, LauncherBannerModel, LauncherBannerBinding>(context, attrs, defStyle),
    PromotionListener {
    /**
     * Stays null until setPromotionListener is called; the safe calls drop any events that arrive
     * earlier.
     */
    private var promotionListener: PromotionListener? = null
    private var snapHelper = PagerSnapHelper()
    /**
     * Kept so the next bind can remove this listener, which captured the previous model.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        defaultConfiguration()
    }


    /**
     * firstTime is cleared on the BannerPromo object itself, so a load is reported at most once
     * per promo, even across rebinds or scrolling back to it.
     */
    private fun itemShown(banner: BannerPromo){
        if(banner.firstTime){
            banner.firstTime = false
            onLoadPromotion(banner)
        }
    }




    override fun onClickPromotion(banner: BannerPromo?) {
        promotionListener?.onClickPromotion(banner)
    }

    override fun onLoadPromotion(banner: BannerPromo?) {
        promotionListener?.onLoadPromotion(banner)
    }

    fun setPromotionListener(promotionListener: PromotionListener) {
        this.promotionListener = promotionListener
    }


    override fun bind(model: LauncherBannerModel) {
        super.bind(model)
        binding.rvLauncherBanner.adapter = LauncherBannerAdapter(model.promos, this)
        // Removing the earlier listener stops listeners from stacking up and reporting positions
        // against an older promos list.
        scrollListener?.let { binding.rvLauncherBanner.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast needs a LinearLayoutManager on the RecyclerView. The result is -1
                    // when no item is fully visible, and the range check below skips that case.
                    val position: Int = (binding.rvLauncherBanner.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if(position >= 0 && model.promos.size > position)
                        itemShown(model.promos[position])
                }
            }
        }.also { binding.rvLauncherBanner.addOnScrollListener(it) }
        // attachToRecyclerView throws if a fling listener is already set. A helper from an earlier
        // bind would still own it, and its scroll listener too.
        snapHelper.attachToRecyclerView(null)
        binding.rvLauncherBanner.onFlingListener = null
        snapHelper = PagerSnapHelper().also { it.attachToRecyclerView(binding.rvLauncherBanner) }

        binding.rvIndicator.attachToRecyclerView(binding.rvLauncherBanner)
        // Requires at least one promo. Index 0 is reported as shown at once, because no scroll has
        // taken place yet to trigger the listener.
        itemShown(model.promos[0])
        // The indicator shows only with more than one promo: a size of 1 hides it, and a size of 3
        // shows it.
        binding.rvIndicator.setVisible(model.promos.size > 1)
    }

    override fun inflateLayout(from: LayoutInflater): LauncherBannerBinding = LauncherBannerBinding.inflate(from, this, true)
}
