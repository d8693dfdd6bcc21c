/*
 * Shows one refine channel as a toggle button: each constructor injects dependencies, inflates the
 * layout, resolves the two colours and hooks clicks, then init binds a ChannelForRefine and draws
 * it. Every state change goes through updateState, which swaps the background drawable, tints the
 * name and icon, and loads or hides the icon. A click flips the local flag and writes it back into
 * the channel object, while setSelected changes only the view. init must run before any click or
 * setSelected, because updateState reads the lateinit channel.
 */
package com.renretix.shoplist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.utils.WebValidator
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Refine Channel button. This button load an icon channel, an text and two state of UI
 * (selected and unselected)
 */
public class FilterChannelButton : FrameLayout, KoinComponent {

    /**
     * Filled by the UI component's inject call in each constructor.
     */
    @Inject
    internal lateinit var fontsUtil: FontsUtil

    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Koin resolves this lazily on first use, which happens in initColors.
     */
    private val resourceHelper: ResourceHelper by inject()

    /**
     * Red colour, used for the name and icon while the button is not selected.
     */
    private var selectedColor = 0
    /**
     * White colour, used for the name and icon while the button is selected.
     */
    private var notSelectedColor = 0
    private lateinit var channel: ChannelForRefine
    /**
     * Holds this view's selection state; isSelected and setSelected below are overridden to read
     * and write this field.
     */
    private var isSelected = false
    private var showIcon = true


    /**
     * The order matters in every constructor: injection comes first, and the click listener can
     * only be set after inflating the layout.
     */
    public constructor(context: Context) : super(context) {
        ContextUtils.getUiComponent(context).inject(this)
        View.inflate(getContext(), R.layout.filter_channel_button, this)
        initColors()
        findViewById<LinearLayout>(R.id.llFilterChannelButtonMain).setOnClickListener { onLayoutClick() }
    }


    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ContextUtils.getUiComponent(context).inject(this)
        View.inflate(getContext(), R.layout.filter_channel_button, this)
        initColors()
        findViewById<LinearLayout>(R.id.llFilterChannelButtonMain).setOnClickListener { onLayoutClick() }
    }


    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ContextUtils.getUiComponent(context).inject(this)
        View.inflate(getContext(), R.layout.filter_channel_button, this)
        initColors()
        findViewById<LinearLayout>(R.id.llFilterChannelButtonMain).setOnClickListener { onLayoutClick() }
    }


    private fun initColors() {
        selectedColor = resourceHelper.getColor(com.renretix.shoplist.R.color.red)
        notSelectedColor = resourceHelper.getColor(com.renretix.shoplist.R.color.white)
    }


    /**
     * The icon is loaded only when showIcon is true and filterIcon passes WebValidator.isValidURL;
     * otherwise the icon view is set gone.
     */
    private fun updateState() {
        if (isSelected) {
            findViewById<LinearLayout>(R.id.llFilterChannelButtonMain).setBackgroundResource(R.drawable.bg_filter_channel_button_selected)
            findViewById<TextView>(R.id.tvFilterChannelName).setTextColor(notSelectedColor)
            findViewById<ImageView>(R.id.ivFilterChannelIcon).setColorFilter(notSelectedColor)
        } else {
            findViewById<LinearLayout>(R.id.llFilterChannelButtonMain).setBackgroundResource(R.drawable.bg_filter_channel_button_not_selected)
            findViewById<TextView>(R.id.tvFilterChannelName).setTextColor(selectedColor)
            findViewById<ImageView>(R.id.ivFilterChannelIcon).setColorFilter(selectedColor)
        }
        if (showIcon && WebValidator.isValidURL(channel.filterIcon)) {
            imageLoader.load(channel.filterIcon).into(findViewById<ImageView>(R.id.ivFilterChannelIcon));
        } else {
            ViewUtils.setGone(findViewById<ImageView>(R.id.ivFilterChannelIcon));
        }
    }


    /**
     * The starting state comes from channel.isSelected, and returning this lets the caller chain
     * init onto construction.
     */
    public fun init(channel: ChannelForRefine, showIcon: Boolean): FilterChannelButton {
        this.channel = channel
        this.isSelected = channel.isSelected
        this.showIcon = showIcon

        findViewById<TextView>(R.id.tvFilterChannelName).apply {
            text = channel.name
        }

        updateState()
        return this
    }

    override fun isSelected(): Boolean {
        return isSelected
    }


    /**
     * Writes the toggled flag back into the shared channel object, which
     * FilterChannelsView.getSelectedChannels reads later.
     */
    public fun onLayoutClick() {
        isSelected = !isSelected
        updateState()
        channel.isSelected = isSelected
    }

    /**
     * Unlike a click, this leaves channel.isSelected unchanged.
     */
    override fun setSelected(selected: Boolean) {
        this.isSelected = selected
        updateState()
    }
}
