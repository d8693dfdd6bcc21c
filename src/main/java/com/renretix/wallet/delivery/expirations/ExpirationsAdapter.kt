/*
 * Supplies the two row kinds for the paged expirations list: a plain loading row and an expiration
 * row bound by ExpirationRowViewHolder. The items, the loader callback and the request-state
 * LiveData go straight to PagingAdapter, which calls these two factories.
 */
package com.renretix.wallet.delivery.expirations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.renretix.wallet.R
import com.renretix.wallet.delivery.commons.PagingAdapter
import com.renretix.wallet.domain.entities.Expiration
import com.renretix.wallet.infrastructure.services.RequestState

public class ExpirationsAdapter(
    expirations: List<Expiration> = listOf(),
    loader: () -> Unit,
    movementsRequestState: LiveData<RequestState>
) : PagingAdapter<Expiration, PagingAdapter.PagingViewHolder<Expiration>>(expirations, loader, movementsRequestState) {

    /**
     * Uses the base PagingViewHolder rather than a subclass, with attachToRoot false so the list
     * attaches the view itself.
     */
    override fun createLoadingViewHolder(parent: ViewGroup): PagingAdapter.PagingViewHolder<Expiration> {
        val inflater = LayoutInflater.from(parent.context)
        val loadingView = inflater.inflate(R.layout.loading_movement_row, parent, false)
        return PagingAdapter.PagingViewHolder<Expiration>(loadingView)
    }

    /**
     * viewType is ignored, so every item row is an expiration row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ExpirationRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rowView = inflater.inflate(R.layout.expiration_row, parent, false)
        return ExpirationRowViewHolder(rowView)
    }
}
