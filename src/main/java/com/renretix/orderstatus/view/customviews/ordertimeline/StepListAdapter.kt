/*
 * Displays step description strings, one TextView row per string. setList replaces the whole list
 * and rebinds every row, and each row is inflated from one item layout and bound by its index.
 */
package com.renretix.orderstatus.view.customviews.ordertimeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.orderstatus.R

class StepListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun getItem(position: Int): String {
        return listItem[position]
    }

    /**
     * Starts empty, so the item count is zero until setList is called.
     */
    private var listItem: List<String> = emptyList()

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ViewHolderUser).textViewStep.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.order_status_step_item_layout, parent, false)

        return ViewHolderUser(view)
    }

    fun setList(listItem: List<String>) {
        this.listItem = listItem
        // Whole-list refresh with no item diffs, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolderUser(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewStep: TextView

        init {
            textViewStep = itemView.findViewById(R.id.textViewStepDescription)
        }
    }
}
