/*
 * Reports each page of a horizontally scrolled list the first time the user sees it, to both a
 * settable lambda and an optional PageItemListener. The model's mutable firstTime flag makes each
 * report happen once. Position 0 is reported when it is bound, and other positions when scrolling
 * stops on a fully visible page. For that, callers attach addScrollListener to the RecyclerView,
 * usually together with attachOnPagerSnapHelper.
 */
package com.renretix.baseui.components.adapters.pager

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder

/**
 * Used to paginate scrollable items (like stories, banners), from left to right.
 * M is the model's type, and it has to inherit from [PagerItemUiModel]
 * VH is the ViewHolder's type and it has to inherit from [ItemViewHolder] .
 */
abstract class BasePagerAdapter<M : PagerItemUiModel, VH : ItemViewHolder<M>>(
    diffCallback: DiffUtil.ItemCallback<M>,
    private var pageItemListener: PageItemListener<M>? = null,
) : ListAdapter<M, VH>(diffCallback) {

    private var onItemClick: (M) -> Unit = {}
    private var onItemLoaded: (M, Int) -> Unit = { _, _ -> }

    /**
     * Subclasses hand this to their view holders, so one click reaches both the lambda and the
     * listener.
     */
    protected var notifyItemClick: (item: M) -> Unit = {
        onItemClick(it)
        pageItemListener?.onItemClick(it)
    }

    private fun itemShown(item: M, position: Int) {
        item.apply {
            // The flag is cleared before notifying, so settling on the same page again sends
            // nothing.
            if (firstTime) {
                firstTime = false
                sendLoadedNotification(item, position)
            }
        }
    }

    private fun notifyFirstItemLoad(position: Int) {
        val item = getItem(position)
        // Only the first page is reported on bind, because it is on screen without any scroll, so
        // no idle event would report it.
        if (position == 0 && item.firstTime) {
            item.firstTime = false
            sendLoadedNotification(item, position)
        }
    }

    private fun notifyItemLoad(position: Int) {
        val item = getItem(position)
        sendLoadedNotification(item, position)
    }

    private fun sendLoadedNotification(item: M, position: Int) {
        onItemLoaded(item, position)
        pageItemListener?.onItemLoaded(item, position)
    }

    fun addScrollListener(recyclerBanner: RecyclerView?) {
        recyclerBanner?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Throws ClassCastException unless the list uses a LinearLayoutManager.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val posFirstItem =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        val bannersSize = itemCount
                        // Returns -1 when no page is fully visible, for example when two pages are
                        // half shown, and that case is skipped here.
                        if (posFirstItem >= 0 && posFirstItem < bannersSize) {
                            itemShown(getItem(posFirstItem), posFirstItem)
                        }
                    }
                }
            }
        })
    }

    /**
     * Snap the view to item.
     */
    fun attachOnPagerSnapHelper(recyclerView: RecyclerView) {
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    fun setOnItemClick(onItemClick: (M) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnItemLoaded(onItemLoaded: (M, Int) -> Unit) {
        this.onItemLoaded = onItemLoaded
    }

    fun setPageItemListener(pageItemListener: PageItemListener<M>) {
        this.pageItemListener = pageItemListener
    }

    /**
     * Subclasses that override this must call super, or page 0 is never reported.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        notifyFirstItemLoad(position)
    }
}
