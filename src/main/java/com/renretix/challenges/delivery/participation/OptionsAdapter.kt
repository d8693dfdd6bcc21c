/*
 * Lists options in a RecyclerView, inflating option_item rows and forwarding row taps to one
 * optional listener set through setListener. Taps that arrive before any listener is set are
 * dropped.
 */
package com.renretix.challenges.delivery.participation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.challenges.R
import com.renretix.challenges.delivery.model.OptionUI
import com.renretix.challenges.delivery.model.SelectedOptionUI

class OptionsAdapter : RecyclerView.Adapter<OptionsItemViewHolder>() {
    interface OnSelectionListener {
        fun onOptionSelected(selectedOption: SelectedOptionUI)
    }

    private var options: MutableList<OptionUI> = mutableListOf()
    private var listener: OnSelectionListener? = null

    fun setListener(listener: OnSelectionListener) {
        this.listener = listener
    }

    fun setOptions(options: List<OptionUI>) {
        // Appends instead of replacing: passing the same three options twice leaves six rows,
        // duplicates included.
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionsItemViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.option_item, parent, false)

        return OptionsItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionsItemViewHolder, position: Int) {
        holder.bind(options[position], {
            // Wraps the tapped option with the position captured when this row was bound.
            listener?.onOptionSelected(SelectedOptionUI(it, position))
        })
    }

    override fun getItemCount(): Int = options.size


}
