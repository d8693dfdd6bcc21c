/*
 * Holds one condition row and fills its icon and text from a ConditionUI.
 */
package com.renretix.challenges.delivery.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.extensions.setImage
import com.renretix.challenges.R
import com.renretix.challenges.delivery.model.ConditionUI

internal class InfoConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views are looked up by id on every bind, and the icon is set through the setImage
     * extension.
     */
    fun bind(conditionUI: ConditionUI) {
        itemView.findViewById<ImageView>(R.id.conditionIcon).setImage(conditionUI.icon)
        itemView.findViewById<TextView>(R.id.conditionText).apply {
            text = conditionUI.text
        }
    }
}
