/*
 * A toolbar that inflates its own layout and forwards setters to the child views: a menu icon, a
 * location text with an end arrow, a news feed icon and a background container. Callers attach
 * click and long-click listeners to the location text and the menu. The news feed icon always
 * calls the stored HeaderLocationToolbarListener. The location text is filled from an Address,
 * Street or Area, is capitalized, and falls back to an empty string. Visibility changes reach only
 * that text.
 */
package com.renretix.shoplist.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.renretix.R
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.customercomms.newsfeed.NewsFeedIcon
import com.renretix.customercomms.newsfeed.NewsFeedIconModel
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.Street
import com.renretix.utils.StringFormatter

/**
 * Custom component of the main toolbar, has the menu, the location, the news feed icon and the arrow.
 */
class HeaderLocationToolbar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        Toolbar(context, attrs, defStyleAttr) {

    // Stays null until setHeaderLocationSearchListener runs, so news feed taps before then do
    // nothing.
    private var headerListener: HeaderLocationToolbarListener? = null

    init {
        // The layout is inflated into this toolbar, so every findViewById below looks up its
        // children.
        ViewGroup.inflate(context, R.layout.header_location_toolbar, this)
        // Has to run after the inflate, because it looks up the location text view.
        loadDrawable()

        findViewById<NewsFeedIcon>(R.id.news_feed_icon).setOnClickListener { headerListener?.goToNewsFeed() }
    }

    private fun loadDrawable() {
        ImageSvgUtils.loadDrawable(context, R.drawable.ic_arrow_location, findViewById<TextView>(R.id.location_text_view),
                ImageSvgUtils.ImageSvgUtilsPosition.END)
    }

    // Takes a drawable resource id, not a colour. If the container is missing, the safe calls skip
    // both the background and the relayout.
    fun setBackground(background: Int) {
        val linearLayoutContainer = findViewById<LinearLayout>(R.id.linearLayoutContainer)
        @Suppress("DEPRECATION")
        linearLayoutContainer?.setBackgroundDrawable(context.resources.getDrawable(background))
        linearLayoutContainer?.requestLayout()
    }

    fun setHeaderClickListener(listener: View.OnClickListener) = findViewById<TextView>(R.id.location_text_view).setOnClickListener(listener)

    fun setHeaderLocationSearchListener(listener: HeaderLocationToolbarListener) {
        this.headerListener = listener
    }

    // Long clicks are enabled on the location text before the listener is attached.
    fun setHeaderLongClickListener(listener: View.OnLongClickListener) {
        findViewById<TextView>(R.id.location_text_view).isLongClickable = true
        findViewById<TextView>(R.id.location_text_view).setOnLongClickListener(listener)
    }

    // The string comes from the shoplist R, not the com.renretix.R used for the view ids.
    fun setLocationDefault() = findViewById<TextView>(R.id.location_text_view).setText(com.renretix.shoplist.R.string.home_header_my_location)

    // A null address writes an empty text, which clears any earlier location.
    fun setLocationText(address: Address?) = with(findViewById<TextView>(R.id.location_text_view)) {
        text = StringFormatter.capitalizeAllText(address?.toString() ?: String.empty())
    }

    fun setLocationText(street: Street?) = with(findViewById<TextView>(R.id.location_text_view)) {
        text = StringFormatter.capitalizeAllText(street?.toString() ?: String.empty())
    }

    fun setLocationText(area: Area?) = with(findViewById<TextView>(R.id.location_text_view)) {
        // A null area or a null name both give an empty text.
        text = StringFormatter.capitalizeAllText(String.empty() + (area?.name ?: String.empty()))
    }

    fun setNavigationClickListener(listener: View.OnClickListener) {
        findViewById<ImageView>(R.id.imageViewMenu)?.setOnClickListener(listener)
    }

    fun setNewsFeedIconStateListener(newsFeedIconStateListener: NewsFeedIcon.NewsFeedIconStateListener) {
        findViewById<NewsFeedIcon>(R.id.news_feed_icon).setNewsFeedIconStateListener(newsFeedIconStateListener)
    }

    // Only the location text takes the visibility.
    override fun setVisibility(visibility: Int) {
        findViewById<TextView>(R.id.location_text_view).visibility = visibility
    }

    fun updateNewsFeedIconState(newsFeedIconModel: NewsFeedIconModel) {
        findViewById<NewsFeedIcon>(R.id.news_feed_icon).updateState(newsFeedIconModel)
    }

    // Implemented by the caller to handle taps on the news feed icon.
    interface HeaderLocationToolbarListener {
        fun goToNewsFeed()
    }

}
