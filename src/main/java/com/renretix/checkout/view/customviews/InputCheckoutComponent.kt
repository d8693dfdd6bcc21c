/*
 * Shows an editable notes field in a checkout row and pushes every change into both the row's
 * configuration and the InputNotesViewModel. Each bind rebuilds the field: it formats the hint,
 * detaches the previous watcher, loads the stored notes, applies a 100-character cap and
 * multi-line text input, then attaches a fresh watcher.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.checkout.businesslogic.viewmodels.InputNotesViewModel
import com.renretix.checkout.databinding.CheckoutInputRowBinding
import com.renretix.checkout.view.uimodels.InputItemConfiguration

import kotlin.jvm.JvmOverloads

import org.koin.core.KoinComponent

class InputCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseDataBindingComponent<InputItemConfiguration, InputItemConfiguration, CheckoutInputRowBinding>(context, attrs, defStyle),
    KoinComponent {

    private val maxLength = 100
    /**
     * Resolved from Koin's root scope once, when the component is constructed, and shared by every
     * watcher this component creates.
     */
    private val viewModel: InputNotesViewModel = getKoin().rootScope.get()
    /**
     * The watcher of the last bind, removed before the next bind sets its text.
     */
    private var notesWatcher: TextWatcher? = null

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    @Suppress("NestedBlockDepth")
    private fun internalBinding(configuration: InputItemConfiguration) {
        binding.input.run {
            hint = context.getString(configuration.notesResId, configuration.verticalTextWithGender)
            // Without this, setText below would fire the previous bind's watcher, writing this
            // row's notes into the old configuration and the view model, and watchers would pile
            // up across rebinds.
            notesWatcher?.let { removeTextChangedListener(it) }
            // No watcher is attached yet, so loading the stored notes does not call
            // updateCheckoutStateNotes.
            setText(configuration.notes)
            this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setMaxCharCount(maxLength)
            setCrossButtonVisible(false)
            setHideMaxCountPermanent(false)
            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(notesEnteredByUser: CharSequence, start: Int, before: Int, count: Int) {
                    // Mutating the configuration keeps the typed text for the next bind of this
                    // model, which restores it through setText.
                    configuration.notes = notesEnteredByUser.toString()
                    viewModel.updateCheckoutStateNotes(notesEnteredByUser.toString())
                }
            }.also { notesWatcher = it })
        }
    }

    override fun bind(model: InputItemConfiguration) {
        super.bind(model)
        internalBinding(model)
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutInputRowBinding {
        return CheckoutInputRowBinding.inflate(from, this, true)
    }

}
