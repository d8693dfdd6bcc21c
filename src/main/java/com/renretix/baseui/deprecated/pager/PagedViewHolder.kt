/*
 * Base RecyclerView view holder for subclasses. Its ButterKnife-annotated views are bound when the
 * holder is built, then filled from a view model in bindView.
 */
package com.renretix.baseui.deprecated.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

@Deprecated(message = "bad implementation")
abstract class PagedViewHolder<in ViewModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val mItemView: View

    init {
        mItemView = itemView
        // Binding in init means subclass view fields are ready before bindView is first called.
        ButterKnife.bind(this, mItemView)
    }

    /**
     * Binds the view holder with the view model.
     */
    abstract fun bindView(viewModel: ViewModel)
}
