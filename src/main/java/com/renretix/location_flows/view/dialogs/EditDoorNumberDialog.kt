/*
 * Lets the user correct the door number of a reverse-geocoded address in a dialog. newInstance
 * puts the cancel flag and the address into the arguments, and onCreate reads them back.
 * onViewCreated fills in the street label and the number field. The confirm button validates the
 * entry, writes it into the address and reports it through the listener. Cancelling reports only
 * whether the field differs from the stored number.
 */
package com.renretix.location_flows.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.renretix.baseui.dialogs.BaseDialogFragment
import com.renretix.location_flows.R
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.utils.AddressUtilities
import kotlinx.android.synthetic.main.dialog_edit_door_number.*

class EditDoorNumberDialog(
    var listener: EditDoorNumberDialogListener? = null
) : BaseDialogFragment() {

    private var addressToEdit: ReverseGeoCodedAddress? = null
    // Read from the arguments in onCreate and applied in onViewCreated, because isCancelable is
    // set once the view exists.
    private var _cancelable: Boolean = true

    companion object {
        const val TAG = "EditDoorNumberDialog"
        private const val ARG_CANCELABLE = "arg_cancelable"
        private const val ARG_ADDRESS_TO_EDIT = "arg_address_to_edit"

        fun newInstance(cancelable: Boolean = true, addressToEdit: ReverseGeoCodedAddress?, listener: EditDoorNumberDialogListener): EditDoorNumberDialog {
            return EditDoorNumberDialog(listener).apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CANCELABLE, cancelable)
                    putParcelable(ARG_ADDRESS_TO_EDIT, addressToEdit)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog takes its window features before the fragment gives it its content view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_edit_door_number, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle or the key is missing, the dialog stays cancelable.
        _cancelable = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
        addressToEdit = arguments?.getParcelable(ARG_ADDRESS_TO_EDIT)
        // A dialog the system recreates has no listener to report to, so it is closed.
        if (listener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = _cancelable
        street_name_text_View.text = addressToEdit?.streetName
        setupEditText()
        setupConfirmButton()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This reports whether the field text differs from the stored number, so the listener
        // still learns of an edit that was abandoned by a back press or an outside tap.
        listener?.onCancel(numberWasEdited())
    }

    private fun setupEditText() {
        edit_number_text_edit_text.setText(addressToEdit?.doorNumber)
        // The keyboard is forced visible whenever the field gains focus, and the requestFocus call
        // below does this as soon as the dialog opens.
        edit_number_text_edit_text.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        edit_number_text_edit_text.requestFocus()
    }

    private fun setupConfirmButton() {
        confirm_button.setOnClickListener {
            val newNumber = edit_number_text_edit_text.editableText.toString()
            // An invalid number leaves the address unchanged and shows the error on the input
            // layout instead.
            if (AddressUtilities.validateDoorNumber(newNumber)) {
                // This is computed before doorNumber is overwritten. Afterwards the stored number
                // would equal the field text, and the check would always return false.
                val numberWasEdited = numberWasEdited()
                val previousStreetNumber = addressToEdit?.doorNumber
                addressToEdit?.doorNumber = newNumber
                // Swaps the old number for the new one in displayAddress. For example, 12 -> 34
                // turns "Main 12" into "Main 34". Every standalone occurrence of the old number is replaced.
                previousStreetNumber?.takeIf { it.isNotEmpty() }?.let { previous ->
                    addressToEdit?.displayAddress?.let { display ->
                        addressToEdit?.displayAddress = display.replace(
                            Regex("(?<!\\w)${Regex.escape(previous)}(?!\\w)"),
                            Regex.escapeReplacement(newNumber)
                        )
                    }
                }
                // The listener gets the address with its doorNumber and displayAddress already
                // changed, along with the edited flag.
                listener?.onDoorNumberEditionConfirm(addressToEdit, numberWasEdited)
                dismissDialog()
            } else {
                edit_number_text_input_layout.error = getString(R.string.reverse_geocoding_edit_door_number_error)
                edit_number_text_input_layout.isErrorEnabled = true
            }
        }
    }

    // The stored number is compared with the field text. With no address, the result is true,
    // because null never equals the field's string.
    private fun numberWasEdited() = addressToEdit?.doorNumber != edit_number_text_edit_text.editableText.toString()

    private fun dismissDialog() {
        // Hides the keyboard before dismissing, which undoes the always-visible mode set when the
        // field gained focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dismiss()
    }
}
