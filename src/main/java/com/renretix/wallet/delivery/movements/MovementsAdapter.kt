/*
 * Builds the movements list on the shared PagingAdapter, passing it the initial movements, the
 * loader callback and the request-state LiveData, and supplies two row factories: a loading row
 * and a movement row.
 */
package com.renretix.wallet.delivery.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.renretix.wallet.R
import com.renretix.wallet.delivery.commons.PagingAdapter
import com.renretix.wallet.domain.entities.Movement
import com.renretix.wallet.infrastructure.services.RequestState

internal class MovementsAdapter(
    movements: List<Movement> = emptyList(),
    loader: () -> Unit,
    movementsRequestState: LiveData<RequestState>
) : PagingAdapter<Movement, PagingAdapter.PagingViewHolder<Movement>>(movements, loader, movementsRequestState) {

    override fun createLoadingViewHolder(parent: ViewGroup): PagingViewHolder<Movement> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_movement_row, parent, false)
        return PagingViewHolder(view)
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MovementRowViewHolder {
        // Inflating against the parent with attachToRoot false gives the row its layout params but
        // leaves attaching it to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.movement_row, parent, false)
        return MovementRowViewHolder(view)
    }
}
