/*
 * Lays out one FilterChannelButton per channel and reports which channels the user picked. init
 * stores the channel list and the preselected channels, then hides the whole view when the list is
 * empty or builds the buttons otherwise. Selection lives on each ChannelForRefine's isSelected
 * flag: loadButtons sets it from the preselected set, the buttons toggle it on click, and
 * getSelectedChannels reads it back.
 */
package com.renretix.home.ui.component.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renretix.baseui.extensions.setGone
import com.renretix.home.R
import com.renretix.home.databinding.FilterChannelsViewBinding
import com.renretix.models.models.filter.shops.ChannelForRefine

class FilterChannelsView : FrameLayout {
    private lateinit var _binding: FilterChannelsViewBinding
    private var channelsForRefine: List<ChannelForRefine> = emptyList()
    /**
     * A HashSet makes each membership check in loadButtons a hash lookup, so matching depends on
     * ChannelForRefine's equals and hashCode.
     */
    private var selectedChannels: HashSet<ChannelForRefine> = HashSet()

    constructor(context: Context) : super(context) {
        _binding = FilterChannelsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = FilterChannelsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        _binding = FilterChannelsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun createButton(channelForRefine: ChannelForRefine, showIcons: Boolean): FilterChannelButton {
        return FilterChannelButton(context).init(channelForRefine, showIcons)
    }

    private fun loadButtons(showIcons: Boolean) {
        LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { layoutParams ->
            val marginBottom = context.resources.getDimensionPixelSize(R.dimen.margin_filter_button)
            // Only the right and bottom margins are set, so space appears between buttons without
            // padding the top and left edges.
            layoutParams.setMargins(0, 0, marginBottom, marginBottom)

            channelsForRefine.forEach { channel ->
                channel.isSelected = selectedChannels.contains(channel)
                _binding.fbFilterButtonsContainer.addView(
                        createButton(channel, showIcons),
                        layoutParams
                )
            }
        }
    }

    /**
     * Filters the full list, so the order follows channelsForRefine; for example, channels A, B, C
     * with C and B tapped gives [B, C].
     */
    fun getSelectedChannels(): List<ChannelForRefine> = channelsForRefine.filter { it.isSelected }

    fun init(channelsForRefine: List<ChannelForRefine>, selectedChannels: List<ChannelForRefine>, showIcons: Boolean) {
        this.channelsForRefine = channelsForRefine
        this.selectedChannels = selectedChannels.toHashSet()

        if (channelsForRefine.isEmpty()) {
            setGone()
        } else { loadButtons(showIcons) }
    }

    /**
     * Clears every channel's flag, after which getSelectedChannels returns an empty list.
     */
    fun restoreDefaults() {
        channelsForRefine.forEach { it.isSelected = false }
    }
}
