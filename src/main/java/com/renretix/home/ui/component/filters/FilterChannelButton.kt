/*
 * Shows one channel as a filter chip that can be switched on and off, and keeps the channel
 * model's isSelected flag matched to the user's taps. A constructor inflates the binding, sets the
 * two tint colors and sends clicks to onLayoutClick. init then binds a ChannelForRefine, copies
 * its selection into selectedState and paints the view. Every change, whether from init, a click
 * or setSelected, goes through updateState, which picks the background, the tint and whether the
 * icon is shown. Because channel is lateinit, init must run before any click or setSelected call.
 */
package com.renretix.home.ui.component.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout


import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.home.R
import com.renretix.home.databinding.FilterChannelButtonBinding
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.utils.WebValidator

import org.koin.core.KoinComponent
import org.koin.core.inject

class FilterChannelButton : FrameLayout, KoinComponent {
    private val fontsUtil: FontsUtil by inject()
    private val resourceHelper: ResourceHelper by inject()

    private lateinit var _binding: FilterChannelButtonBinding
    /**
     * Holds the selection itself, and the isSelected/setSelected overrides below read and write it
     * in place of View's own selected flag.
     */
    private var selectedState: Boolean = false
    /**
     * A selected button tints its text and icon with notSelectedColor (white), and an unselected
     * one uses selectedColor (red).
     */
    private var selectedColor: Int = 0
    private var notSelectedColor: Int = 0
    private var showIcon: Boolean = true

    private lateinit var channel: ChannelForRefine

    constructor(context: Context) : super(context) {
        _binding = FilterChannelButtonBinding.inflate(LayoutInflater.from(context), this, true)
        showIcon = true
        selectedColor = resourceHelper.getColor(R.color.red)
        notSelectedColor = resourceHelper.getColor(R.color.white)
        _binding.onClick = View.OnClickListener { onLayoutClick() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = FilterChannelButtonBinding.inflate(LayoutInflater.from(context), this, true)
        showIcon = true
        selectedColor = resourceHelper.getColor(R.color.red)
        notSelectedColor = resourceHelper.getColor(R.color.white)
        _binding.onClick = View.OnClickListener { onLayoutClick() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        _binding = FilterChannelButtonBinding.inflate(LayoutInflater.from(context), this, true)
        showIcon = true
        selectedColor = resourceHelper.getColor(R.color.red)
        notSelectedColor = resourceHelper.getColor(R.color.white)
        _binding.onClick = View.OnClickListener { onLayoutClick() }

    }

    /**
     * Flips the state and repaints, then writes the new value back into the channel so that
     * FilterChannelsView.getSelectedChannels can see it.
     */
    internal fun onLayoutClick() {
        selectedState = !selectedState
        updateState(showIcon, selectedState, channel.filterIcon)
        channel.isSelected = selectedState
    }

    private fun updateState(showIcon: Boolean, isSelected: Boolean, filterIconUrl: String?) {
        // A local pair type that only groups the background and tint chosen for one state.
        data class StateResource(val background: Int, val color: Int)

        StateResource(
                background = if (isSelected) {
                    R.drawable.bg_filter_channel_button_selected
                } else {
                    R.drawable.bg_filter_channel_button_not_selected
                },
                color = if (isSelected) {
                    notSelectedColor
                } else {
                    selectedColor
                }
        ).let {
            _binding.llFilterChannelButtonMain.setBackgroundResource(it.background)
            _binding.tvFilterChannelName.setTextColor(it.color)
            _binding.ivFilterChannelIcon.setColorFilter(it.color)
        }

        // The icon loads only when icons are enabled and the URL passes validation; otherwise it
        // is hidden with GONE, so a null or malformed filterIcon gives a text-only chip.
        if (showIcon && WebValidator.isValidURL(filterIconUrl)) {
            _binding.ivFilterChannelIcon.load(channel.filterIcon) {
                onSuccess {
                    _binding.ivFilterChannelIcon.setImageDrawable(
                            it
                    )
                }
            }
        } else {
            _binding.ivFilterChannelIcon.visibility = View.GONE
        }
    }

    /**
     * Returns this so a caller can create and bind a button in one expression, as createButton
     * does.
     */
    fun init(channel: ChannelForRefine, showIcon: Boolean): FilterChannelButton {
        this.channel = channel
        this.selectedState = channel.isSelected
        this.showIcon = showIcon
        _binding.title = channel.name
        updateState(showIcon, selectedState, channel.filterIcon)

        return this
    }

    override fun isSelected(): Boolean {
        return selectedState
    }

    /**
     * Changes only the view; unlike a click, it does not write to channel.isSelected.
     */
    override fun setSelected(selected: Boolean) {
        selectedState = selected
        updateState(showIcon, selectedState, channel.filterIcon)
    }
}
