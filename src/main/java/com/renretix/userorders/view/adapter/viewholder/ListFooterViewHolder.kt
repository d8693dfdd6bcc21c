/*
 * Footer row for the orders list that shows a loading card while the state is LOADING and hides it
 * otherwise.
 */
package com.renretix.userorders.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.userorders.repository.State

class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Any other status, including ERROR and null, sets INVISIBLE, so the row keeps its height.
     */
    fun bind(status: State?) {
        if (status == State.LOADING) {
            itemView.findViewById<LinearLayout>(R.id.infocard_card_view).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.infocard_card_view).visibility = View.INVISIBLE
        }

    }

    companion object {
        fun create(parent: ViewGroup): ListFooterViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated unattached (false) because RecyclerView adds the view to the list itself.
            return ListFooterViewHolder(layoutInflater.inflate(R.layout.item_list_footer, parent, false))

        }
    }
}
