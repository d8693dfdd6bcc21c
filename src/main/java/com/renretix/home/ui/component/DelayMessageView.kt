/*
 * Inflates the delay card's data binding layout into this frame when the view is built, and
 * setData then passes the title, the text and the close action to the binding.
 */
package com.renretix.home.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renretix.home.databinding.ItemDelayLayoutBinding

/**
 * The delay message card: a title, a text and a close button.
 */
class DelayMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this frame makes the inflated layout its child.
     */
    private val binding = ItemDelayLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(title: String, text: String, onClose: () -> Unit) {
        binding.title = title
        binding.text = text
        // Wrapping onClose in a new listener means each setData call replaces the earlier close
        // action.
        binding.onCloseClick = OnClickListener { onClose() }
    }
}
