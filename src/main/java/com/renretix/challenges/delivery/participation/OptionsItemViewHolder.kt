/*
 * Binds one option row: the image view gets the option's current image plus a box drawable chosen
 * by enabled state, and taps on the row content call the given action with this option.
 */
package com.renretix.challenges.delivery.participation

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.extensions.setImage
import com.renretix.challenges.R
import com.renretix.challenges.delivery.model.OptionUI

class OptionsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Enabled options get the closed box drawable and disabled ones the opened box; bind passes it
     * as both of setImage's last two arguments.
     */
    private fun getDefaultImages(optionUI: OptionUI) = if (optionUI.isEnabled) R.drawable.box_closed else R.drawable.box_opened

    fun bind(option: OptionUI, action: (OptionUI) -> Unit) {
        val defaultImages = getDefaultImages(option)
        itemView.findViewById<ImageView>(R.id.image_option)
            .apply { setImage(option.imageToShow(), defaultImages, defaultImages) }

        itemView.findViewById<ConstraintLayout>(R.id.itemContent)
            .setOnClickListener { action(option) }
    }
}
