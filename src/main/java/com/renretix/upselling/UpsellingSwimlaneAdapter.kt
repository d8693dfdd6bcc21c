/*
 * Supplies UpsellingItemViewHolder cards for a list of MenuProducts. loadData stores the products,
 * currency, shop and click callback. It must run before any holder is created, because currency is
 * lateinit and is read in onCreateViewHolder. The currency and callback reach each holder once, at
 * creation. Binding then fills each card by position and stretches a lone card.
 */
package com.renretix.upselling

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct

import javax.inject.Inject

class UpsellingSwimlaneAdapter
@Inject
constructor() : RecyclerView.Adapter<UpsellingItemViewHolder>() {
    // The setters are private, so the list changes only through loadData or update.
    var products: List<MenuProduct> = ArrayList()
        private set

    var onClick: ((MenuProduct, Int) -> Unit)? = null
        private set

    lateinit var currency: String
        private set

    lateinit var shop: Shop
        private set

    // Unlike update, this does not call notifyDataSetChanged.
    fun loadData(products: List<MenuProduct>, currency: String, shop: Shop, onClick: ((MenuProduct, Int) -> Unit)? = null) {
        this.products = products
        this.onClick = onClick
        this.currency = currency
        this.shop = shop
    }

    // Replaces the list and redraws every row.
    fun update(products: List<MenuProduct>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.count()

    override fun onBindViewHolder(holder: UpsellingItemViewHolder, position: Int) = with(holder) {
        bind(products[position], position)
        // With exactly one product, the card switches to single-card layout.
        if (products.size == 1) this.setOnlyCardMode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpsellingItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.upselling_item, parent, false)
        // Holders keep the currency and onClick they had when created, so a later loadData reaches
        // only holders created afterwards.
        return UpsellingItemViewHolder(view).also { it.loadData(onClick, currency) }
    }
}
