/*
 * Shows a one-button dialog whose title, description and button text come from a
 * GenericDialogUiModel. The model must be given through newInstance or setModel before the view is
 * built. When the attaching context implements GenericDialogInteraction it becomes the listener,
 * and a click dismisses the dialog and then calls onDialogAction. The three texts go into the
 * saved state and come back as a DialogUiModel on recreation, because the model lives in a field
 * and not in fragment arguments.
 */
package com.renretix.baseui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.renretix.baseui.databinding.DialogGenericWithTitleAndDescriptionBinding
import com.renretix.baseui.dialogs.uimodel.DialogUiModel
import com.renretix.baseui.dialogs.uimodel.GenericDialogUiModel
import com.renretix.models.extensions.notNull

open class GenericDialog : BaseDialogFragment() {

    private lateinit var binding: DialogGenericWithTitleAndDescriptionBinding

    private var onInteractionListener: GenericDialogInteraction? = null

    private var model: GenericDialogUiModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A context that does not implement the interface leaves the listener null, so a click
        // only dismisses.
        if (context is GenericDialogInteraction) {
            onInteractionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates gets its texts back from the saved state.
        savedInstanceState?.getStringArray(KEY_TEXTS)?.let { texts -> model = DialogUiModel(texts[0], texts[1], texts[2]) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves texts in the order title, description, button text, matching indexes 0, 1 and 2 in
        // onCreate. A null model saves nothing.
        model?.let { outState.putStringArray(KEY_TEXTS, arrayOf(it.title(), it.description(), it.textButton())) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToParent because the fragment attaches the returned root itself.
        binding = DialogGenericWithTitleAndDescriptionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Assigned once, so setModel has an effect only if called before this point.
        binding.model = model
        binding.onClick = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Dismisses before notifying, so the listener runs after the dismissal has been
                // requested.
                dismiss()
                onInteractionListener?.onDialogAction()
            }
        }
        // Applies the bindings now so the texts show on the first frame.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener so the dialog holds no reference to the context after detaching.
        onInteractionListener = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog.notNull()) {
            // Sizes the window to wrap content in onStart, once the dialog window exists.
            dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the binding to the overridable hook below.
        onViewCreated(binding)
    }

    open fun onViewCreated(viewDataBinding: DialogGenericWithTitleAndDescriptionBinding) {}

    open fun setModel(model: GenericDialogUiModel) {
        this.model = model
    }

    companion object {
        private const val KEY_TEXTS = "generic_dialog_texts"

        /**
         * Stores the model directly on the new instance, so after recreation only the saved texts
         * restore it.
         */
        fun newInstance(model: GenericDialogUiModel): GenericDialog {
            val instance = GenericDialog()
            instance.model = model

            return instance
        }
    }
}
