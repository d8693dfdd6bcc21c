/*
 * Shows only the subscribed programs from the list given to setItems. Each appears as a banner
 * image with a delete button, and taps go to the registered OnItemClickListener. Item count and
 * binding each filter the full list on every call, so position n is the nth subscribed program.
 * The listener is read at tap time, so it can be set after rows are bound.
 */
package com.renretix.loyalties.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

class LoyaltiesAdapter @Inject constructor() : RecyclerView.Adapter<LoyaltiesAdapter.LoyaltyViewHolder>() {

    private var listener: OnItemClickListener? = null

    private var items: List<ProgramSubscriptionResult> = mutableListOf()

    fun setItems(items: List<ProgramSubscriptionResult>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Recomputed on every call; for example, three items with only the second subscribed give a
     * count of one.
     */
    override fun getItemCount() = items.filter { it.subscribed }.size

    override fun onBindViewHolder(holder: LoyaltyViewHolder, position: Int) {
        // This filter must match the one in getItemCount, or positions would point at the wrong
        // program.
        val items = items.filter { it.subscribed }
        if (items.isNotEmpty()) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alliances_item, parent, false)
        return LoyaltyViewHolder(view)
    }

    fun setListener(listener: OnItemClickListener){
        this.listener = listener
    }

    inner class LoyaltyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: ProgramSubscriptionResult) {
            // Items from onBindViewHolder are already filtered to subscribed ones, so this check
            // always passes for them.
            if (item.subscribed) {
                // A program with no id gets no delete handler, and any handler left from the row's
                // earlier use is cleared.
                item.program?.id?.let { loyaltyId ->
                    itemView.findViewById<AppCompatImageButton>(R.id.deleteProgram).setOnClickListener {
                        listener?.onDeleteClick(loyaltyId)
                    }
                } ?: itemView.findViewById<AppCompatImageButton>(R.id.deleteProgram).setOnClickListener(null)
                ImageLoader(itemView.context)
                        .load(item.program?.bannerSubscribed).into(itemView.findViewById<ImageView>(R.id.account_alliance_image))

                // The whole subscription is passed on, while the delete callback receives only the
                // program id.
                itemView.findViewById<ImageView>(R.id.account_alliance_image).setOnClickListener {
                    listener?.onAllianceClicked(item)
                }
            }
        }
    }

    interface OnItemClickListener{

        fun onAllianceClicked(program: ProgramSubscriptionResult)
        fun onDeleteClick(programId: String)
    }
}
