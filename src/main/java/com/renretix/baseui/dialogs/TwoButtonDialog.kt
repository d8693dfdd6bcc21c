/*
 * Shows a dialog with title, description and positive and negative buttons from a
 * TwoButtonDialogUiModel. The model must be set through newInstance or setModel before the view is
 * inflated. It cannot be cancelled, so only its buttons close it. When the attaching context
 * implements TwoButtonDialogInteraction it receives onPositiveClick or onNegativeClick after the
 * dialog dismisses. The four texts are saved with the instance state and rebuilt into an anonymous
 * model when the fragment is recreated.
 */
package com.renretix.baseui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.renretix.baseui.databinding.DialogTwoButtonsBinding
import com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel
import com.renretix.models.extensions.notNull

class TwoButtonDialog : BaseDialogFragment() {

    private lateinit var binding: DialogTwoButtonsBinding

    private var interactor: TwoButtonDialogInteraction? = null

    private var model: TwoButtonDialogUiModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context leaves interactor null, so clicks only dismiss.
        if (context is TwoButtonDialogInteraction) {
            interactor = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss, leaving the two buttons as the only way
        // out.
        setCancelable(false)
        // A dialog the system recreates gets its texts back from the saved state.
        savedInstanceState?.getStringArray(KEY_TEXTS)?.let { texts ->
            model = object : TwoButtonDialogUiModel {
                // Indexes follow the save order: 0 title, 1 description, 2 positive text, 3
                // negative text.
                override fun title(): String? = texts[0]
                override fun description(): String? = texts[1]
                override fun positiveText(): String? = texts[2]
                override fun negativeText(): String? = texts[3]
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes nothing when no model was set.
        model?.let { outState.putStringArray(KEY_TEXTS, arrayOf(it.title(), it.description(), it.positiveText(), it.negativeText())) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToParent because the fragment attaches the returned root.
        binding = DialogTwoButtonsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Read once here, so a later setModel call does not reach the view.
        binding.model = model
        binding.onNegativeClick = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Dismisses first, then tells the interactor which button was pressed.
                dismiss()
                interactor?.onNegativeClick()
            }
        }
        binding.onPositiveClick = object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
                interactor?.onPositiveClick()
            }
        }
        // Pushes the model and listeners into the views immediately, not on the next frame.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the interactor so the dialog holds no reference to the context after detaching.
        interactor = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog.notNull()) {
            // Wraps the window to its content once the dialog window exists in onStart.
            dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setModel(model: TwoButtonDialogUiModel) {
        this.model = model
    }

    companion object {
        private const val KEY_TEXTS = "two_button_dialog_texts"

        /**
         * Keeps the model in a field, not in arguments, so recreation depends on the saved texts.
         */
        fun newInstance(model: TwoButtonDialogUiModel): TwoButtonDialog {
            val instance = TwoButtonDialog()
            instance.model = model

            return instance
        }
    }
}
