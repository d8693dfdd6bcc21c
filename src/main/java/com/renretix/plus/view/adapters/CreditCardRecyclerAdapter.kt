/*
 * A RecyclerView adapter that lists saved credit cards from a Set. Each row binds its card and
 * uses the view model as its listener, then loads the card's image through the ImageLoader. Row
 * order follows the set's iteration order.
 */
package com.renretix.plus.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.databinding.CreditCardItemBinding
import com.renretix.models.models.payment.CreditCard
import com.renretix.plus.CreditCardImage
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import com.renretix.utils.imageloader.Callback
import com.renretix.utils.imageloader.ImageLoader

class CreditCardRecyclerAdapter(
    private val cards: Set<CreditCard>,
    private val plusSubscribeViewModel: PlusSubscribeViewModel,
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<CreditCardRecyclerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A Set has no index, so elementAt walks the set from the start on every bind. This costs
        // time linear in the position, and rows appear in iteration order.
        holder.bind(cards.elementAt(position), plusSubscribeViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(CreditCardItemBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(val binding: CreditCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(creditCard: CreditCard, viewModel: PlusSubscribeViewModel) = with(binding) {
            setCreditCard(creditCard)
            setListener(viewModel)

            // The image view is made visible only when the load succeeds. On error its visibility
            // is left unchanged.
            imageLoader.load(CreditCardImage.getImageURl(creditCard)).callback(object : Callback {
                override fun onSuccess() {
                    cardImage.visibility = View.VISIBLE
                }

                override fun onError() { }
            }).into(cardImage)
            // Flushes pending bindings at once, so the card data is in place before the row is
            // drawn.
            executePendingBindings()
        }
    }
}
