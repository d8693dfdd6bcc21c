/*
 * Shows a modal dialog built from a parcelled CustomDialogConfiguration: onCreate reads the
 * configuration from the fragment arguments set by newInstance, and onViewCreated fills the
 * inflated layout with an optional image, title, message and a row or column of buttons created in
 * code. Buttons are added one by one into the relative_buttons LinearLayout, with a thin separator
 * view between neighbours. Each button's width, weight, margins and background depend on the
 * orientation and on whether it has the red style. A button click runs that button's own listener
 * and then dismisses the dialog, and every dismissal notifies the optional CancelTapListener.
 */
package com.renretix.baseui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.google.common.base.Strings
import com.renretix.baseui.R
import com.renretix.baseui.databinding.BaseDialogCustomBinding
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.ui.FontsUtil

import org.koin.core.KoinComponent
import org.koin.core.get

open class CustomDialogFragment : BaseDialogFragment(), CustomDialogButtonListener, DialogInterface.OnDismissListener, KoinComponent {

    /**
     * Resolved from Koin when the fragment is constructed, so a FontsUtil must be registered
     * before any instance is created.
     */
    private val fontsUtil: FontsUtil = get()

    /**
     * Stays null when the fragment has no arguments, and then onViewCreated leaves the layout as
     * inflated.
     */
    private var configuration: CustomDialogConfiguration? = null

    private var cancelTapListener: CancelTapListener? = null
    /**
     * Scratch value shared by addButton and buttonBackground while a single button is built; it
     * holds that button's side and bottom margin in pixels.
     */
    private var margin: Int = 0

    private lateinit var binding: BaseDialogCustomBinding

    companion object {

        private const val PARAM_CONFIG = "custom_dialog_configuration"

        /**
         * Parcels the configuration into the arguments bundle so it is restored when the system
         * recreates the fragment; onCreate reads it back under PARAM_CONFIG.
         */
        fun newInstance(configuration: CustomDialogConfiguration): CustomDialogFragment {
            val customDialog = CustomDialogFragment()

            val args = Bundle()
            args.putParcelable(PARAM_CONFIG, configuration)
            customDialog.arguments = args

            return customDialog
        }
    }

    /**
     * Held only in this field and not in the arguments, so a fragment rebuilt from its arguments
     * starts without a listener.
     */
    fun setCancelTapListener(cancelTapListener: CancelTapListener?) {
        this.cancelTapListener = cancelTapListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            configuration = arguments?.getParcelable(PARAM_CONFIG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog takes its window features before the fragment gives it its content view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = BaseDialogCustomBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        configuration?.let { customDialogConfiguration ->
            isCancelable = customDialogConfiguration.isCancelable
            val imageResource: Int = customDialogConfiguration.imageResource
            loadImageDrawable(imageResource, customDialogConfiguration.hasPaddingAroundImage())
            loadTitle(customDialogConfiguration.title)
            loadMessage(customDialogConfiguration.message)

            // loadCancelButton inserts the cancel button at index 0 of the configuration's own
            // list. The copy below keeps that button for display, and removing it from the
            // configuration restores the original list, so a later onViewCreated, for example
            // after the view is recreated, does not add a second cancel button.
            loadCancelButton(configuration)
            val buttons = customDialogConfiguration.buttons.toMutableList()
            if (customDialogConfiguration.hasCancelButton()) {
                customDialogConfiguration.buttons.removeAt(0)
            }
            // A missing orientation is treated as horizontal, so the null branches further down
            // are not reached from here.
            val orientationButton = customDialogConfiguration.orientation ?: CustomDialogButtonOrientation.HORIZONTAL
            loadButtons(buttons, orientationButton)
        }
    }

    /**
     * The cancel button uses this fragment as its listener, and this fragment's
     * onDialogButtonClick only dismisses.
     */
    private fun loadCancelButton(configuration: CustomDialogConfiguration?) {
        configuration?.let {
            if (configuration.hasCancelButton()) {
                configuration.buttons.add(
                    0,
                    CustomDialogButton(
                        getString(R.string.dialog_cancel),
                        this
                    )
                )
            }
        }
    }

    private fun loadImageDrawable(
        imageResource: Int,
        hasPaddingAroundImage: Boolean
    ) {
        // A resource id of 0 means no image: the image view is hidden and the body gets its own
        // padding instead, one standard size on the sides and bottom and three and a half on top.
        if (imageResource != 0) {
            loadDrawable(imageResource)
            loadImagePadding(hasPaddingAroundImage)
        } else {
            binding.customDialogImage.setGone()
            context?.resources?.let {
                val paddingLeftRight: Int = it.getDimensionPixelSize(R.dimen.one_standard_size)
                val paddingTop: Int = it.getDimensionPixelSize(R.dimen.three_half_standard_size)
                val paddingBottom: Int = it.getDimensionPixelSize(R.dimen.one_standard_size)

                binding.relativeBody.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingBottom)
            }
        }
    }

    private fun loadDrawable(imageResource: Int) {
        binding.customDialogImage.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, imageResource) })
        binding.customDialogImage.setVisible()
    }

    private fun loadImagePadding(hasPaddingAroundImage: Boolean) {
        // Only the top padding is set, to six standard sizes; when false the image keeps the
        // padding from the layout.
        if (hasPaddingAroundImage) {
            var paddingTop = 0
            context?.resources?.let { paddingTop = it.getDimensionPixelSize(R.dimen.six_standard_size) }
            binding.customDialogImage.setPadding(0, paddingTop, 0, 0)
        }
    }

    private fun loadTitle(title: String?) {
        // Null and empty titles both hide the view, so an empty string never leaves a blank gap.
        if (Strings.isNullOrEmpty(title)) {
            binding.customDialogTitle.setGone()
        } else {
            binding.customDialogTitle.text = title
            binding.customDialogTitle.setVisible()
        }
    }

    private fun loadMessage(message: String?) {
        if (Strings.isNullOrEmpty(message)) {
            binding.customDialogMessage.setGone()
        } else {
            binding.customDialogMessage.text = message
            binding.customDialogMessage.setVisible()
        }
    }

    private fun loadButtons(
        buttons: MutableList<CustomDialogButton>?,
        buttonOrientation: CustomDialogButtonOrientation?
    ) {
        // The list passed from onViewCreated is never null, so the button area is always shown
        // once a configuration exists. In the horizontal case the layout's own separator view is
        // shown too, and addButtons may hide it again.
        if (buttons != null) {
            binding.relativeButtons.setVisible()
            if (buttonOrientation == CustomDialogButtonOrientation.HORIZONTAL) {
                binding.separatorView.setVisible()
            }
            addButtons(buttons, buttonOrientation)
            loadButtonsOrientation(buttonOrientation)
        }
    }

    private fun loadButtonsOrientation(buttonOrientation: CustomDialogButtonOrientation?) {
        when (buttonOrientation) {
            CustomDialogButtonOrientation.HORIZONTAL -> {
                requireView().findViewById<LinearLayout>(R.id.relative_buttons).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
            }
            CustomDialogButtonOrientation.VERTICAL -> {
                requireView().findViewById<LinearLayout>(R.id.relative_buttons).apply {
                    orientation = LinearLayout.VERTICAL
                }
            }
            null -> {}
        }
    }

    private fun addButtons(buttons: MutableList<CustomDialogButton>, buttonOrientation: CustomDialogButtonOrientation?) {
        // Every button gets the same weight, worked out once from the total count before the loop.
        getWeightButton(buttons.size, buttonOrientation).let { buttonWeight ->
            for ((count, button) in buttons.withIndex()) {
                // A first button with red style hides the layout's separator view.
                if (count == 0 && button.hasRedStyle()) {
                    binding.separatorView.setGone()
                }
                addButton(button.text, button.listener, buttonOrientation, button.hasRedStyle(), buttonWeight)
                // Separators go only between buttons and only after a button without red style;
                // with A plain, B red and C plain, the order is A, separator, B, C.
                if (count + 1 < buttons.size && !button.hasRedStyle()) {
                    addSeparator(buttonOrientation)
                }
            }
        }
    }

    private fun addSeparator(buttonOrientation: CustomDialogButtonOrientation?) {
        when (buttonOrientation) {
            CustomDialogButtonOrientation.HORIZONTAL -> addSeparatorHorizontal()
            CustomDialogButtonOrientation.VERTICAL -> addSeparatorVertical()
            else -> addSeparatorHorizontal()
        }
    }

    private fun addButton(
        text: String?,
        listener: CustomDialogButtonListener?,
        buttonOrientation: CustomDialogButtonOrientation?,
        hasRedStyle: Boolean,
        weight: Float
    ) {
        // A red button gets the ButtonPrimaryFullWidth style and any other button gets the
        // ButtonTertiaryRed style.
        val buttonCtw = ContextThemeWrapper(context, if (hasRedStyle) {
            R.style.ButtonPrimaryFullWidth
        } else {
            R.style.ButtonTertiaryRed
        })
        val button = Button(buttonCtw)
        margin = if (hasRedStyle) {
            resources.getDimensionPixelSize(R.dimen.one_standard_size)
        } else {
            0
        }

        button.layoutParams = LinearLayout.LayoutParams(getButtonWidth(buttonOrientation),
                resources.getDimensionPixelSize(R.dimen.button_default_size)).apply {
            this.weight = weight
            // Must run before setMargins: for a plain button in a vertical layout it overwrites
            // margin with one standard size, so stacked plain buttons get margins as well.
            buttonBackground(hasRedStyle, button, buttonOrientation)
            setMargins(margin, 0, margin, margin)
        }
        button.text = text
        button.setPadding(0, 0, 0, 0)
        button.maxLines = 1
        button.ellipsize = TextUtils.TruncateAt.END
        button.typeface = fontsUtil.getFont(FontsUtil.FontName.SEMI_BOLD)
        // Every button, the cancel one included, goes through the wrapper, so a click always ends
        // in dismiss after the button's own listener has run.
        button.setOnClickListener {
            CustomDialogButtonListenerWrapper(listener).onDialogButtonClick()
        }
        button.id = R.id.custom_dialog_button
        binding.relativeButtons.addView(button)
    }

    private fun getWeightButton(buttonsNumber: Int, buttonOrientation: CustomDialogButtonOrientation?): Float {
        // Horizontal buttons share the row equally, so three buttons get 1/3 each, about 0.333.
        // With zero buttons the division gives infinity, but the loop in addButtons then adds
        // nothing, so the value goes unused.
        return when (buttonOrientation) {
            CustomDialogButtonOrientation.VERTICAL, null -> 1.toFloat()
            else -> 1F / buttonsNumber
        }
    }

    private fun backgroundRippleButton(context: Context?): Int {
        // Reads selectableItemBackground from the context's theme and recycles the TypedArray
        // right after. It returns 0 when there is no context or the attribute resolves to no
        // resource.
        val array = context?.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        val resourceId = array?.getResourceId(0, 0) ?: 0
        array?.recycle()
        return resourceId
    }

    private fun getButtonWidth(buttonOrientation: CustomDialogButtonOrientation?): Int {
        // A width of 0 in the horizontal case lets the weight from getWeightButton decide each
        // button's width; otherwise each button fills the column width.
        return when (buttonOrientation) {
            CustomDialogButtonOrientation.VERTICAL -> ViewGroup.LayoutParams.MATCH_PARENT
            CustomDialogButtonOrientation.HORIZONTAL -> 0
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun buttonBackground(hasRedStyle: Boolean, button: Button, buttonOrientation: CustomDialogButtonOrientation?) {
        // Red buttons get the primary selector, plain vertical buttons get the secondary selector,
        // and plain horizontal buttons get only the theme's ripple background.
        if (hasRedStyle) {
            button.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.button_primary_background_selector
                )
            }
        } else {
            if (buttonOrientation == CustomDialogButtonOrientation.VERTICAL) {
                margin = resources.getDimensionPixelSize(R.dimen.one_standard_size)
                button.background = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.button_secondary_background_selector
                    )
                }
            } else {
                button.setBackgroundResource(backgroundRippleButton(context))
            }
        }
    }

    private fun addSeparatorHorizontal() {
        // A vertical line between side-by-side buttons, one dp wide. The width is converted with
        // the display density and truncated, so a density of 2.75 gives 2 pixels. The line spans
        // the row height minus half_bit margins at the top and bottom.
        val linePtw = ContextThemeWrapper(context, R.style.separator_vertical_gray_view)
        val separator = View(linePtw)
        val width = (1 * (resources.displayMetrics.density)).toInt()
        separator.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.half_bit_standard_size)
            setMargins(0, margin, 0, resources.getDimensionPixelSize(R.dimen.half_bit_standard_size))
        }
        context?.let { separator.setBackgroundColor(ContextCompat.getColor(it, R.color.line)) }
        separator.bringToFront()
        binding.relativeButtons.addView(separator)
    }

    private fun addSeparatorVertical() {
        // A horizontal line between stacked buttons, one dp tall and full width, inset by one
        // standard size on both sides.
        val ptw = ContextThemeWrapper(context, R.style.separator_gray_view)
        val separator = View(ptw)
        separator.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (1 * (resources.displayMetrics.density)).toInt()).apply {
            setMargins(resources.getDimensionPixelSize(R.dimen.one_standard_size),
                    0,
                    resources.getDimensionPixelSize(R.dimen.one_standard_size),
                    0)
        }
        context?.let { separator.setBackgroundColor(ContextCompat.getColor(it, R.color.line)) }
        separator.bringToFront()
        requireView().findViewById<LinearLayout>(R.id.relative_buttons).addView(separator)
    }

    /**
     * Used by the cancel button that loadCancelButton adds.
     */
    override fun onDialogButtonClick() {
        dismiss()
    }

    /**
     * Runs for every dismissal, including the ones that button clicks trigger, so onTapOutside is
     * not limited to taps outside the dialog.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        cancelTapListener?.onTapOutside()
        super.onDismiss(dialogInterface)
    }

    interface CancelTapListener {
        fun onTapOutside()
    }

    /**
     * Inner, so it can call the enclosing fragment's dismiss after forwarding the click; with a
     * null listener it only dismisses.
     */
    inner class CustomDialogButtonListenerWrapper(var listener: CustomDialogButtonListener?) : CustomDialogButtonListener {

        override fun onDialogButtonClick() {
            if (listener != null) {
                listener?.onDialogButtonClick()
            }
            dismiss()
        }
    }
}
