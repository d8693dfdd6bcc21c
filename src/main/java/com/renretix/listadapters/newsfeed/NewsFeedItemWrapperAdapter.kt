/*
 * RecyclerView adapter that shows news feed wrappers as category title rows, big image banners or
 * small caption banners. init must run before the RecyclerView asks for counts or views.
 * getItemViewType picks a numeric type that onCreateViewHolder maps to a layout and holder class.
 * onBindViewHolder hands title wrappers to the holder as they are, and unwraps other entries into
 * their item plus tracking data.
 */
package com.renretix.listadapters.newsfeed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.appboy.models.cards.BannerImageCard
import com.renretix.R
import com.renretix.listadapters.newsfeed.viewholders.NewsFeedTitleViewHolder
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedBannerViewHolder
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedCaptionBannerViewHolder
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedItemViewHolder
import com.renretix.models.models.newsfeed.NewsFeedItemWrapper
import com.renretix.utils.imageloader.ImageLoader

import java.util.ArrayList

import javax.inject.Inject

class NewsFeedItemWrapperAdapter @Inject constructor() : RecyclerView.Adapter<NewsfeedItemViewHolder>() {

    /**
     * These lateinit fields are set only by init. Any adapter callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var items: ArrayList<NewsFeedItemWrapper>
    private lateinit var itemClickListener: NewsfeedListListener
    private lateinit var imageLoader: ImageLoader

    override fun getItemCount(): Int = items.size

    /**
     * 2 means title row, 0 means the item's card is a BannerImageCard, and 1 covers everything
     * else, including a null item or card.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].isTitle -> 2
            items[position].item?.card is BannerImageCard -> {
                //bigBanner
                0
            }
            else -> //smallBanner
                1
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    fun init(items: ArrayList<NewsFeedItemWrapper>, imageLoader: ImageLoader, itemClickListener: NewsfeedListListener) {
        this.items = items
        this.imageLoader = imageLoader
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: NewsfeedItemViewHolder, position: Int) {

        if (items[position].isTitle) {
            holder.bindView(items[position], position, true)
        } else {
            // Marks the card as viewed each time it is bound, before binding. A null item is
            // skipped here and still passed to bindView.
            items[position].item?.viewed = true
            holder.setDataTracking(items[position].dataTracking)
            holder.bindView(items[position].item, position, true)
        }
    }

    /**
     * Type 1 and any unmapped type fall through to the caption banner layout. Only type 2 gets a
     * holder without the image loader and click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsfeedItemViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cardview_newsfeed_banner_full, parent, false)
                NewsfeedBannerViewHolder(view, imageLoader, true, itemClickListener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cardview_newsfeed_category_title, parent, false)
                NewsFeedTitleViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cardview_newsfeed_caption_banner_full, parent, false)
                NewsfeedCaptionBannerViewHolder(view, imageLoader, true, itemClickListener)
            }
        }
    }
}
