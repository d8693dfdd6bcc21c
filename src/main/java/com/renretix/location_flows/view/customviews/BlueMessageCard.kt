/*
 * Builds a closable message card. It inflates its own layout, hides itself when its close button
 * is tapped and, when created from XML, shows the text resource named by its card_message
 * attribute.
 */
package com.renretix.location_flows.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.renretix.baseui.extensions.setInvisible
import com.renretix.location_flows.R
import kotlinx.android.synthetic.main.view_blue_message_card.view.*

class BlueMessageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // Passing true attaches the inflated children to this view, so the synthetic references
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_blue_message_card, this, true)
        blue_card_close_button.setOnClickListener {
            this@BlueMessageCard.setInvisible()
        }
        attrs?.let {
            val customViewAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.BlueMessageCard,
                0,
                0
            )
            // XML that gives this view attributes is expected to set card_message, because the
            // text is looked up by this id.
            val messageResourceId = customViewAttributes.getResourceId(
                R.styleable.BlueMessageCard_card_message,
                0
            )
            val messageText = resources.getText(messageResourceId)
            blue_card_message_text.text = messageText
            // The typed array is recycled only after the id has been read, as the TypedArray
            // contract requires.
            customViewAttributes.recycle()
        }
    }
}
