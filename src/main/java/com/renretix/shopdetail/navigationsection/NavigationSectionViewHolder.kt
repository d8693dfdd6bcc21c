/*
 * Binds one navigation section to its card, showing the title in the red style with the selector
 * bar when selected and in the primary style without it otherwise, and forwards clicks to the
 * callback set by the adapter.
 */
package com.renretix.shopdetail.navigationsection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.extensions.ViewUtils

class NavigationSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var onClickSection: ((NavigationSection) -> Unit)? = null

    fun bind(navigationSection: NavigationSection) {
        // With a null title nothing is updated, so a recycled card keeps the text, style and click
        // listener of its previous section.
        navigationSection.title?.let { title ->
            itemView.findViewById<TextView>(R.id.textViewSectionTitle).apply {
                text = title
                if (navigationSection.selected) {
                    setTextAppearance(itemView.context, R.style.text_view_red_muli_extra_bold_thirteen)
                    ViewUtils.setVisible(itemView.findViewById<View>(R.id.viewSelector))
                } else {
                    setTextAppearance(itemView.context, R.style.text_view_primary_muli_extra_bold_thirteen)
                    ViewUtils.setGone(itemView.findViewById<View>(R.id.viewSelector))
                }
            }

            itemView.setOnClickListener {
                onClickSection?.invoke(navigationSection)
            }
        }
    }

    fun setOnClickSection(onClickSection: ((NavigationSection) -> Unit)?) {
        this.onClickSection = onClickSection
    }
}
