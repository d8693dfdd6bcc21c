/*
 * Builds one toggle button per ChannelForRefine inside a FlexboxLayout and uses the channel
 * objects themselves to store the selection. init records the list, marks each channel selected if
 * it appears in the given selection, and adds a FilterChannelButton for it. The buttons then flip
 * isSelected on their channel when clicked. getSelectedChannels and restoreDefaults both work on
 * those flags rather than on the button views.
 */
package com.renretix.shoplist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.flexbox.FlexboxLayout
import com.renretix.R
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.models.models.filter.shops.ChannelForRefine

/**
 * Load the shop channels for the refine feature.
 * Each channel is an icon with the channel, and when is selected the background and icon color change
 */
public class FilterChannelsView : FrameLayout {

    private lateinit var channelsForRefine: List<ChannelForRefine>
    /**
     * Set copy of the caller's selection, used for membership checks; matching relies on the
     * channels' equals and hashCode.
     */
    private lateinit var selectedChannels: HashSet<ChannelForRefine>

    public constructor(context: Context) : super(context) {
        ContextUtils.getUiComponent(context).inject(this)
        View.inflate(getContext(), R.layout.filter_channels_view, this)
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ContextUtils.getUiComponent(context).inject(this)
        View.inflate(getContext(), R.layout.filter_channels_view, this)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ContextUtils.getUiComponent(context).inject(this)
        View.inflate(getContext(), R.layout.filter_channels_view, this)
    }

    /**
     * Creates and initializes a button
     * @param channelForRefine: the channel information
     * @param showIcon: indicates if the channel icon is shown
     */
    private fun createButton(channelForRefine: ChannelForRefine, showIcon: Boolean): FilterChannelButton {
        return FilterChannelButton(this.context)
                .init(channelForRefine, showIcon)
    }

    private fun loadButtons(showIcons: Boolean) {
        // A single params instance is shared by every button: wrap content, with the same margin
        // on the right and bottom.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        resources.getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_15dp)
                .let { params.setMargins(0, 0, it, it) }

        this.channelsForRefine.forEach {
            // Each channel's flag is overwritten before its button is built, because
            // FilterChannelButton.init reads isSelected to set its starting state.
            it.isSelected = selectedChannels.contains(it)
            this.findViewById<FlexboxLayout>(R.id.fbFilterButtonsContainer)
                    .addView(createButton(it, showIcons), params)
        }
    }



    /**
     * Returns channels in list order, reflecting clicks made since init.
     */
    public fun getSelectedChannels(): List<ChannelForRefine> {
        return channelsForRefine.filter { it.isSelected }
    }

    public fun init(channelsForRefine: List<ChannelForRefine>, selectedChannels: List<ChannelForRefine>, showIcons: Boolean) {
        this.channelsForRefine = channelsForRefine
        this.selectedChannels = selectedChannels.toHashSet()
        // With no channels, the whole view is hidden and no buttons are added.
        if (channelsForRefine.isEmpty()) {
            ViewUtils.setGone(this);
        } else {
            loadButtons(showIcons)
        }
    }

    public fun restoreDefaults() {
        // Clears the flags that getSelectedChannels reads; it does not call into the buttons.
        channelsForRefine.forEach { it.isSelected = false }
    }
}
