/*
 * Renders shelve sections, binding each with the session's selected-country currency and code and
 * the current age-check callback. Every view it creates shares one recycled-view pool for its
 * inner product list.
 */
package com.renretix.shopdetail.cells.shelve

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.Session

import javax.inject.Inject

class ShelveSectionRender @Inject constructor(
    val session: Session
) : ViewRenderer<ShelveSectionViewModel, ShelveSectionView>(ShelveSectionViewModel::class) {

    /**
     * A no-op by default; bind passes the value held at that moment, so a later onValidateAgeClick
     * call reaches only sections bound afterwards.
     */
    private var onValidateAgeClick = {}

    /**
     * One pool shared by every inner list this renderer creates, so product cells can be reused
     * across sections.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    fun onValidateAgeClick(onClick: () -> Unit) {
        this.onValidateAgeClick = onClick
    }

    override fun bind(view: ShelveSectionView, model: ShelveSectionViewModel, position: Int) {
        // Every section is bound as purchasable.
        val isUnableToPurchase = false
        view.bindView(model, isUnableToPurchase, session.selectedCountry.currency, session.selectedCountry.code, onValidateAgeClick)
    }

    override fun create(parent: ViewGroup): ShelveSectionView {
        return ShelveSectionView(parent.context).also {
            it.findViewById<RecyclerView>(R.id.rvGroceryItemList).setRecycledViewPool(viewPool)
        }
    }
}
