/*
 * Renders a news feed banner card. Bind loads the banner image and fades it in, or hides it if
 * loading fails. The terms link shows only when terms text exists, and card and terms clicks go to
 * callbacks. The callbacks are set through onBannerClick and onTermsAndConditionsClick and read at
 * click time, so they can be registered before or after binding.
 */
package com.renretix.customercomms.newsfeed

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.cardview.widget.CardView

import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.extensions.load
import com.renretix.extensions.ViewUtils
import com.renretix.models.models.newsfeed.NewsFeedBanner

import kotlinx.android.synthetic.main.cardview_newsfeed_banner_full.view.*

class NewsFeedBannerRenderer : ViewRenderer<NewsFeedBanner, View>(NewsFeedBanner::class) {

    // Defaults to a no-op, so clicks made before a callback is registered do nothing.
    private var onBannerClick: (NewsFeedBanner) -> Unit = { _ -> Unit}
    private var onTermsAndConditionsClick: (String) -> Unit = { _ -> Unit}

    override fun create(parent: ViewGroup): View {
        return inflate(R.layout.cardview_newsfeed_banner_full, parent)
    }

    fun onBannerClick(onBannerClick: (NewsFeedBanner) -> Unit) {
        this.onBannerClick = onBannerClick
    }

    fun onTermsAndConditionsClick(onTermsAndConditionsClick: (String) -> Unit) {
        this.onTermsAndConditionsClick = onTermsAndConditionsClick
    }

    override fun bind(view: View, model: NewsFeedBanner, position: Int) {
        // Shown again before each load because an earlier failed load on this view may have hidden
        // it.
        ViewUtils.setVisible(view.img_newsfeed_banner, true)
        view.img_newsfeed_banner.load(model.image) {
            onSuccess {
                // Fades from fully transparent to opaque over 700 ms; fillAfter keeps the final
                // opacity after the animation ends.
                val anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = 700
                anim.startOffset = 0
                anim.fillAfter = true
                view.img_newsfeed_banner.startAnimation(anim)
            }

            onError {
                ViewUtils.setVisible(view.img_newsfeed_banner, false)
            }
        }

        ViewUtils.setVisible(view.tv_terms_and_cond, !model.termsAndConditions.isNullOrEmpty())

        view.findViewById<CardView>(R.id.cv_news_feed_banner).setOnClickListener {
            onBannerClick.invoke(model)
        }
        view.tv_terms_and_cond.setOnClickListener {
            onTermsAndConditionsClick.invoke(model.termsAndConditions)
        }
    }
}
