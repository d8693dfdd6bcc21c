/*
 * Renders an offers list item by attaching a shared OffersAdapter to the item's RecyclerView and
 * feeding it the model's offers and currency. The blocked state and the selected offer code are
 * written straight into the adapter, while the shop-categories flag and the click callback are
 * stored here and applied on each bind.
 */
package com.renretix.ncr.joker.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.joker.JokerOffer
import com.renretix.ncr.joker.OffersAdapter

class JokerOffersRender(
    private val offersAdapter: OffersAdapter
) : ViewRenderer<JokerOffersUIModel, View>(JokerOffersUIModel::class) {

    /**
     * setOnClickOffers must be called before bind, or reading this lateinit property in bind
     * throws.
     */
    private lateinit var onClickOffers: (JokerOffer) -> Unit
    private var flagShowShopCategories = false

    public override fun create(parent: ViewGroup): View {
        return inflate(R.layout.view_joker_offers_renderer, parent)
    }

    fun setBlockedOffer(blockedOffer: Boolean) {
        offersAdapter.blockedOffer = blockedOffer
    }

    fun setFlagShowShopCategories(flagShowShopCategories: Boolean) {
        this.flagShowShopCategories = flagShowShopCategories
    }

    fun setOfferCode(offerCode: Long) {
        offersAdapter.selectOffer = offerCode
    }

    fun setOnClickOffers(onClickOffers: (JokerOffer) -> Unit) {
        this.onClickOffers = onClickOffers
    }

    public override fun bind(view: View, model: JokerOffersUIModel, position: Int) {
        view.findViewById<RecyclerView>(R.id.recyclerViewOffers).layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recyclerViewOffers).adapter = offersAdapter

        offersAdapter.onClick = onClickOffers
        // The flag is read at bind time, so a call to setFlagShowShopCategories takes effect only
        // on the next bind.
        offersAdapter.setData(model.offers, model.currency, flagShowShopCategories)
    }
}
