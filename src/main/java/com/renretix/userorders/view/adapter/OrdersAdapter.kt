/*
 * Shows a paged list of user orders in a RecyclerView that mixes three kinds of row: order rows,
 * challenge widget rows, and one optional footer placed after the paged items. getItemViewType
 * picks the kind for each position, onCreateViewHolder builds the matching holder and
 * onBindViewHolder fills it, so all three must use the same constants. The footer exists only
 * while the last state passed to setNetworkState is LOADING or ERROR. setNetworkState keeps
 * getItemCount and the RecyclerView notifications in step as the footer appears and disappears.
 */
package com.renretix.userorders.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.userorders.entities.UserOrder
import com.renretix.userorders.repository.State
import com.renretix.userorders.view.adapter.viewholder.ListFooterViewHolder
import com.renretix.userorders.view.adapter.viewholder.UserOrderWidgetViewHolder
import com.renretix.userorders.view.adapter.viewholder.UserOrdersViewHolder
import com.renretix.userorders.view.fragments.BaseOrdersFragment

class OrdersAdapter(
    private val fragment: BaseOrdersFragment,
    private val session: Session) : PagedListAdapter<UserOrder, RecyclerView.ViewHolder>(newsDiffCallback) {

    /**
     * Last network state; it stays null until setNetworkState first runs with a non-empty list, so
     * no footer shows before that.
     */
    private var state: State? = null

    private fun hasExtraRow(): Boolean {
        return state != null && (state == State.LOADING || state == State.ERROR)
    }

    /**
     * Adds one to the paged count for the footer; for example, 10 loaded orders while LOADING
     * gives 11.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer is always the last position, after every paged item.
            hasExtraRow() && position == itemCount - 1 -> FOOTER_VIEW_TYPE
            // Anything that is not a plain order is rendered as the challenge widget
            getItem(position)?.type != "order_list" -> CHALLENGE_WIDGET
            else -> DATA_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the same type getItemViewType reports; each as? cast turns binding into a
        // no-op if a holder of another kind arrives.
        when (getItemViewType(position)) {
            DATA_VIEW_TYPE -> (holder as? UserOrdersViewHolder)?.bind(getItem(position)?.order as OrdersListData)
            // The footer reads the current state each time it is bound.
            FOOTER_VIEW_TYPE -> (holder as? ListFooterViewHolder)?.bind(state)
            CHALLENGE_WIDGET -> (holder as? UserOrderWidgetViewHolder)?.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only an order row gets the order binding: one left without its variables would bind nulls.
            DATA_VIEW_TYPE -> UserOrdersViewHolder.create(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.order_item, parent, false),
                fragment, session)
            FOOTER_VIEW_TYPE -> ListFooterViewHolder.create(parent)
            CHALLENGE_WIDGET -> UserOrderWidgetViewHolder.create(parent, fragment)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    companion object {
        private const val DATA_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2
        private const val CHALLENGE_WIDGET = 3

        val newsDiffCallback = object : DiffUtil.ItemCallback<UserOrder>() {
            // Rows count as the same entry when their order ids match, so DiffUtil reports updates
            // instead of a removal followed by an insertion.
            override fun areItemsTheSame(oldItem: UserOrder, newItem: UserOrder): Boolean =
                oldItem.order.orderId == newItem.order.orderId

            // Contents are compared with ==; the annotation silences the lint check on that
            // equality.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: UserOrder, newItem: UserOrder): Boolean =
                oldItem == newItem
        }
    }

    fun setNetworkState(newNetworkState: State) {
        // With no loaded items nothing happens, and state is not stored either, so a state sent
        // before the first page never adds a footer.
        if (!currentList.isNullOrEmpty()) {
            val previousState = state
            val hadExtraRow: Boolean = hasExtraRow()
            state = newNetworkState
            val hasExtraRow: Boolean = hasExtraRow()

            when {
                // super.getItemCount() is the footer index: with 10 orders, leaving LOADING for a
                // state without a footer removes position 10, and the reverse inserts it.
                hadExtraRow != hasExtraRow -> {
                    if (hadExtraRow) {
                        notifyItemRemoved(super.getItemCount())
                    } else {
                        notifyItemInserted(super.getItemCount())
                    }
                }
                // The footer stays but its state changes, for example from LOADING to ERROR, so
                // the last row is redrawn and the footer rebinds with the new state.
                hasExtraRow && previousState != newNetworkState -> {
                    notifyItemChanged(itemCount - 1)
                }
            }
        }
    }
}
