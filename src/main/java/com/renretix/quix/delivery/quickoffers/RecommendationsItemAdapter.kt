/*
 * Shows a list of recommended products, one RecommendationItemViewHolder per row, and passes row
 * clicks to an optional listener. Each bound item is cast to ProductUiModel, so the list must hold
 * only that subtype.
 */
package com.renretix.quix.delivery.quickoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.ecommerce.Product as GmsProduct
import com.renretix.quix.R
import com.renretix.quix.delivery.quickoffers.models.BaseProductUiModel
import com.renretix.quix.delivery.quickoffers.models.ProductUiModel
import com.renretix.quix.domain.entities.Product

class RecommendationsItemAdapter : RecyclerView.Adapter<RecommendationItemViewHolder>() {

    private var productList: MutableList<BaseProductUiModel> = mutableListOf()

    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: RecommendationItemViewHolder, position: Int) {
        val item = productList[position]
        // A click is passed on only when a listener has been set; otherwise it is dropped.
        holder.bind(item as ProductUiModel<GmsProduct>) {
            listener?.onItemSelected(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationItemViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.quick_offer_item, parent, false).apply {
            return RecommendationItemViewHolder(this)
        }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setProductList(productList: List<BaseProductUiModel>) {
        // Appends to the existing items instead of replacing them, then redraws the whole list, so
        // calling it twice shows both lists.
        this.productList.addAll(productList)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemSelected(product: Product)
    }
}
