/*
 * Shows an error dialog whose title, description and button text come from fragment arguments, and
 * tags it for tracking as the unavailable-delivery-time modal. newInstance writes all the
 * arguments. onCreate turns the texts into the dialog model and stores the cancelable flag, and
 * onViewCreated then applies that flag, so the setting survives recreation through the arguments.
 */
package com.renretix.checkout.view.customviews.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.renretix.baseui.dialogs.uimodel.DialogUiModel
import com.renretix.checkout.businesslogic.tracking.enums.ModalType

/**
 * The no-arg constructor is public so the framework can restore the dialog; create instances
 * with newInstance so they carry the modal type BaseDialog tracks.
 */
class ErrorPreOrderTimeSlotFullDialog : BaseDialog() {

    private var _cancelable = true

    companion object {
        const val TAG = "tag_error_pre_order_time_slot"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_BUTTON_TEXT = "arg_button_text"
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * Callers get a non-cancelable dialog unless they pass cancelable = true; the fallback of
         * true in onCreate applies only when the argument is missing.
         */
        fun newInstance(
            title: String,
            description: String,
            buttonName: String,
            cancelable: Boolean = false
        ) = ErrorPreOrderTimeSlotFullDialog().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_DESCRIPTION, description)
            bundle.putString(ARG_BUTTON_TEXT, buttonName)
            bundle.putBoolean(ARG_CANCELABLE, cancelable)
            bundle.putInt(ModalType::class.qualifiedName, ModalType.CHECKOUT_UNAVAILABLE_DELIVERY_TIME.ordinal)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
            .takeIf {
                // setModel runs only when all three text keys are present; if any one is missing,
                // no model is set here.
                it.containsKeys(ARG_TITLE, ARG_DESCRIPTION, ARG_BUTTON_TEXT)
            }?.let {
                // arguments is nullable, so this resolves to the Dialog.kt extension, which gives
                // an empty string for a missing or null value.
                val title = arguments.getString(ARG_TITLE)
                val description = arguments.getString(ARG_DESCRIPTION)
                val buttonText = arguments.getString(ARG_BUTTON_TEXT)
                setModel(
                    DialogUiModel(
                        title,
                        description,
                        buttonText
                    )
                )
            }
        _cancelable = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
    }

    // The dialog takes its window features before the fragment gives it its content view.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isCancelable governs cancelling by back press and outside touch, so the flag read in
        // onCreate takes effect here.
        isCancelable = _cancelable
    }

}
