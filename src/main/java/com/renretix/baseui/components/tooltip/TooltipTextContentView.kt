/*
 * Builds the text bubble for a tooltip from its shared config. It picks the width, inflates the
 * tooltip layout into itself and tints the bubble with the tip color. It shows or hides the close
 * button, title and body text from the config. The close button dismisses through config.tooltip.
 */
package com.renretix.baseui.components.tooltip

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.baseui.R

class TooltipTextContentView(tooltipConfig: Tooltip.TooltipConfig) : FrameLayout(tooltipConfig.context) {
    init {

        // An explicit contentWidth wins; for example, 200 px gives 200 even with wrapContent set,
        // while 0 with wrapContent false gives MATCH_PARENT.
        val width = when {
            tooltipConfig.contentWidth > 0 -> tooltipConfig.contentWidth
            tooltipConfig.wrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        layoutParams = LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflating into this makes the id lookups below find views in R.layout.tooltip.
        View.inflate(context, R.layout.tooltip, this)

        findViewById<LinearLayout>(R.id.tooltip).apply {
            // Uses tipColor, so the bubble and its tip share one color.
            background.setTint(tooltipConfig.tipColor)
        }

        findViewById<ImageView>(R.id.closeButton).apply {
            visibility = if (tooltipConfig.showCloseButton) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setOnClickListener {
                tooltipConfig.tooltip?.dismiss(true)
            }
        }

        findViewById<TextView>(R.id.titleText).apply {
            // An empty title is hidden rather than left as blank space, and the body text below
            // follows the same rule.
            visibility = if (tooltipConfig.textContentTitle.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = tooltipConfig.textContentTitle
        }
        findViewById<TextView>(R.id.text).apply {
            visibility = if (tooltipConfig.textContent.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = tooltipConfig.textContent
        }
    }
}
