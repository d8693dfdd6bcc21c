/*
 * Binds one Vertical to a list row by showing its name, loading its logo through the given
 * ImageLoader at a fixed width, and passing row taps to onClick.
 */
package com.renretix.shoplist.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.utils.imageloader.ImageLoader

class OnboardingViewHolder(itemView: View, var imageLoader: ImageLoader, var onClick: (Vertical) -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Sent only as the width query value in the logo URL; the ImageView's own size is not changed
     * here.
     */
    private val imageSizePixels: Int = 164

    /**
     * Replaces the listener set by any earlier bind, so a reused row reports only its current
     * vertical.
     */
    private fun onClickCard(vertical: Vertical) {
        itemView.setOnClickListener {
            onClick(vertical)
        }
    }

    fun bind(vertical: Vertical) {
        val verticalName: TextView = itemView.findViewById(R.id.textViewVerticalName)
        verticalName.text = vertical.name

        // The first placeholder takes vertical.image and the second takes the width, so image
        // "abc" yields a path ending in brand/abc with width=164.
        val url = java.lang.String.format("https://images.cdn.example/image/brand/%1\$s?webp=1&width=%2\$s&webp=1", vertical.image, imageSizePixels)
        imageLoader
                .load(url)
                .placeholderAndError(R.drawable.vertical_placeholder)
                .into(itemView.findViewById<ImageView>(R.id.imageViewVerticalLogo))
        onClickCard(vertical)
    }
}
