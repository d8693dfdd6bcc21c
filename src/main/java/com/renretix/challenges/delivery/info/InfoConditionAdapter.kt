/*
 * RecyclerView adapter for ConditionUI rows: it inflates info_conditions_item for each row and
 * hands binding to InfoConditionViewHolder.
 */
package com.renretix.challenges.delivery.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.challenges.R
import com.renretix.challenges.delivery.model.ConditionUI

internal class InfoConditionAdapter : RecyclerView.Adapter<InfoConditionViewHolder>() {

    private var conditions = mutableListOf<ConditionUI>()

    override fun getItemCount(): Int = conditions.size

    /**
     * Appends to the current list instead of replacing it, so calling this twice with two items
     * each shows four rows; every row is then redrawn.
     */
    fun setConditions(conditions: List<ConditionUI>) {
        this.conditions.addAll(conditions)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InfoConditionViewHolder, position: Int) {
        holder.bind(conditions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoConditionViewHolder {
        return InfoConditionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.info_conditions_item,
                parent,
                false
            ),
        )
    }
}
