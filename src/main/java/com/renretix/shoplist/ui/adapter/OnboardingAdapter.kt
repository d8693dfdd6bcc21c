/*
 * Feeds a RecyclerView with a list of verticals. setData must run before the adapter is used,
 * because verticals and onClick are lateinit and getItemCount reads verticals. Each holder is
 * inflated from the caller's layout resource and receives the injected imageLoader and the click
 * callback.
 */
package com.renretix.shoplist.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.utils.ui.LayoutInflaterHelper
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.shoplist.ui.adapter.viewholder.OnboardingViewHolder
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

class OnboardingAdapter @Inject constructor(var layoutInflaterHelper: LayoutInflaterHelper) : RecyclerView.Adapter<OnboardingViewHolder>() {
    @Inject
    lateinit var imageLoader: ImageLoader
    lateinit var verticals: List<Vertical>
    /**
     * Stays 0 until setData runs, and onCreateViewHolder inflates this resource.
     */
    var layout: Int = 0
    lateinit var onClick: (Vertical) -> Unit

    override fun getItemCount(): Int = verticals.size

    fun setData(verticals: List<Vertical>, layout: Int, onClick: (Vertical) -> Unit) {
        this.verticals = verticals
        this.onClick = onClick
        this.layout = layout
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        // Binding passes only the Vertical, because the click callback is fixed when the holder is
        // created.
        holder.bind(verticals[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = layoutInflaterHelper.inflate(layout, parent, false)
        return OnboardingViewHolder(view, imageLoader, onClick)
    }
}
