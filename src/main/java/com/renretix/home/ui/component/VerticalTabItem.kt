/*
 * A tab view for a vertical list that inflates its own layout, shows a title and an optional
 * remote icon, and switches between a selected and an unselected look. bindView sets the title and
 * icon and applies the starting state. setItemSelected and setItemDeselected then change the font,
 * the text color, the icon tint and the background. The selected background is applied after a
 * delay through a handler shared by every call, so each state change first cancels any pending
 * switch.
 */
package com.renretix.home.ui.component

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.home.R
import com.renretix.home.databinding.ShopVerticalItemV2Binding
import com.renretix.home.extension.animate
import com.renretix.home.extension.animateTextColor
import com.renretix.home.extension.getCompatColor
import com.renretix.home.extension.getCompatDrawable
import com.renretix.home.extension.hide
import com.renretix.home.extension.show
import com.renretix.utils.WebValidator

import org.koin.core.KoinComponent
import org.koin.core.inject

class VerticalTabItem : LinearLayout, KoinComponent {

    private lateinit var _binding: ShopVerticalItemV2Binding

    private val fontsUtil: FontsUtil by inject()

    /**
     * Runs the delayed background switch on the looper of the thread that creates this view.
     */
    private val backgroundHandler = Handler()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun changeBackground(selected: Boolean) {
        // Drops a pending selected background, so a quick deselect is not overwritten 300 ms later
        // by a stale post.
        backgroundHandler.removeCallbacksAndMessages(null)
        _binding.llVerticalButtonMain.run {
            if (selected) {
                // Wait for the color animations before switching to the selected background
                backgroundHandler.postDelayed({
                    background = context.getCompatDrawable(R.drawable.bg_vertical_button_selected)
                }, ANIM_LARGE_DURATION)
            } else {
                background = context.getCompatDrawable(R.drawable.bg_vertical_button_not_selected)
            }
        }
    }

    private fun init() {
        // Attaches the inflated layout to this view. Every constructor calls this, so _binding is
        // set before any other method uses it.
        _binding = ShopVerticalItemV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindView(title: String, image: String, type: String, selected: Boolean = false) {
        _binding.run {
            tag = type
            setItemSelected(selected)
            this.title = title
            // A string that is not a valid URL hides the icon without loading it; a valid URL
            // still hides the icon if the load fails.
            if (WebValidator.isValidURL(image)) {
                ivVerticalIcon.load(image) {
                    onSuccess { ivVerticalIcon.show() }
                    onError { ivVerticalIcon.hide() }
                }
            } else {
                ivVerticalIcon.visibility = View.GONE
            }
        }
    }

    fun setItemDeselected() {
        setItemSelected(false)
    }

    fun setItemSelected() {
        setItemSelected(true)
    }

    private fun setItemSelected(selected: Boolean) {
        val resources: AnimateResource
        if (selected) {
            fontsUtil.apply { applyTypeFace(semiBold, _binding.tvVerticalName) }
            // When selected, the text animates from red to white and the icon is tinted white;
            // deselecting reverses this to red.
            resources = AnimateResource(R.color.red, R.color.white, R.color.white)
        } else {
            fontsUtil.apply { applyTypeFace(muliRegular, _binding.tvVerticalName) }
            resources = AnimateResource(R.color.white, R.color.red, R.color.red)
        }
        _binding.ivVerticalIcon.animate(context.getCompatColor(resources.imageColor))
        _binding.tvVerticalName.animateTextColor(resources.startTextColor, resources.endTextColor)
        changeBackground(selected)
        _binding.ivVerticalIcon.setColorFilter(context.getCompatColor(resources.imageColor))
    }

    /**
     * Holds color resource ids, not resolved colors: imageColor is resolved with getCompatColor,
     * while the text ids are passed to animateTextColor as they are.
     */
    private class AnimateResource(val startTextColor: Int, val endTextColor: Int, val imageColor: Int)

    companion object {
        /**
         * Delay in milliseconds before the selected background appears.
         */
        private const val ANIM_LARGE_DURATION: Long = 300L
    }
}
