/*
 * Binds one payment option row: it loads the card image named by the pair's string into the row's
 * image view and dims that image when the pair's flag is true.
 */
package com.renretix.checkout.cardform.paymentoptions

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renretix.databinding.PaymentOptionItemBinding
import com.renretix.utils.imageloader.ImageLoader
import com.renretix.utils.imageloader.ImageLoaderUtils

class PaymentOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(option: Pair<String, Boolean>, imageLoader: ImageLoader) {
        val binding = DataBindingUtil.bind<PaymentOptionItemBinding>(itemView)

        ImageLoaderUtils.loadCardImage(imageLoader, binding?.paymentOptionImage, option.first)

        // A true flag gives alpha 0.3 (OPAQUE), and a false flag gives full alpha 1.0 (SOLID).
        binding?.paymentOptionImage?.alpha = if (option.second) OPAQUE else SOLID
    }

    companion object {
        private const val OPAQUE = 0.3F
        private const val SOLID = 1.0F
    }
}
