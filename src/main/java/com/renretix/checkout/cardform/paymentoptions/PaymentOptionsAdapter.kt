/*
 * Displays payment option images in a RecyclerView, with each row a pair of image key and fade
 * flag. The constructor list is kept unchanged as the source. Each fade method rebuilds the lazily
 * made working copy from it and then redraws all rows, so an earlier fade never carries over into
 * a later one.
 */
package com.renretix.checkout.cardform.paymentoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.models.payment.PaymentMethodOption
import com.renretix.utils.imageloader.ImageLoader

class PaymentOptionsAdapter(
    private val imageLoader: ImageLoader,
    private val options: List<Pair<String, Boolean>>,
) : RecyclerView.Adapter<PaymentOptionViewHolder>() {
    private val mutableOptions: MutableList<Pair<String, Boolean>> by lazy {
        options.toMutableList()
    }

    internal fun fadeInAllOptions() {
        mutableOptions.clear()
        mutableOptions.addAll(options)
        notifyDataSetChanged()
    }

    /**
     * A null option changes nothing. Otherwise every entry gets itShouldFade and the matching
     * entry gets the opposite, so true highlights one option and false dims only that one.
     */
    internal fun fadeInSelectedOption(option: PaymentMethodOption?, itShouldFade: Boolean) {
        option?.let {
            mutableOptions.clear()
            mutableOptions.addAll(options.map { Pair(it.first, itShouldFade) })
            // The match ignores case. For example, image "abc" matches entry "ABC", and that entry
            // is then stored with the spelling "abc".
            val index = mutableOptions.indexOfFirst { it.first.equalsIgnoreCase(option.image) }
            if (index >= 0) {
                mutableOptions[index] = Pair(option.image, !itShouldFade)
            }
            notifyDataSetChanged()
        }
    }

    internal fun fadeOutAllOptions() {
        mutableOptions.clear()
        mutableOptions.addAll(options.map { Pair(it.first, true) })
        notifyDataSetChanged()
    }

    override fun getItemCount() = mutableOptions.size

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        // Rows are bound from mutableOptions but the check is on options; after each fade method
        // both lists have the same size.
        if (options.isNotEmpty()) {
            holder.bind(mutableOptions[position], imageLoader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentOptionViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.payment_option_item,
            parent,
            false
        )
    )
}
