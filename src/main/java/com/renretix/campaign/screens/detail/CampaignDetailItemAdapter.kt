/*
 * Shows a campaign's detail items in a RecyclerView, with one row per item holding an optional
 * icon and a description. Callers pass the list to init, which replaces the adapter's own copy and
 * redraws every row. The framework then inflates rows in onCreateViewHolder and fills them through
 * ViewHolder.onBind. Each icon is loaded asynchronously from a URL built from the item's icon
 * value, and the icon is hidden when that value is null or the load fails.
 */
package com.renretix.campaign.screens.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.campaign.models.Details
import com.renretix.extensions.ViewUtils
import com.renretix.utils.imageloader.Callback
import com.renretix.utils.imageloader.ImageLoader

class CampaignDetailItemAdapter : RecyclerView.Adapter<CampaignDetailItemAdapter.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; in this class it is changed only
     * through init.
     */
    val items: MutableList<Details.Item> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given items instead of keeping the caller's list, so later changes to that list
     * do not reach the adapter; an empty list clears all rows.
     */
    fun init(itemList: List<Details.Item>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaign_detail, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val icon = view.findViewById<ImageView>(R.id.item_campaign_detail_icon)
        private val description = view.findViewById<TextView>(R.id.item_campaign_detail_description)

        fun onBind(item: Details.Item) {
            // Visibility is set on every bind because holders are recycled, so a row whose icon
            // was hidden earlier must be shown again here.
            if (item.icon != null) {
                ViewUtils.setVisible(icon)
                val iconPosition: String = item.icon
                val url = "https://images.example/image/app/payment-methods/online-payments/checkout/$iconPosition&webp=1"

                ImageLoader(view.context)
                    .load(url)
                    .callback(object : Callback {
                        override fun onSuccess() {}
                        // A failed load hides the icon so the row keeps no empty image slot; a
                        // successful load leaves it visible.
                        override fun onError() {
                            ViewUtils.setGone(icon)
                        }
                    }).into(icon)
            } else {
                ViewUtils.setGone(icon)
            }

            description.text = item.description
        }
    }
}
