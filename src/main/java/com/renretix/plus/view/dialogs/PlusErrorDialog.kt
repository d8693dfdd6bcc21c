/*
 * Shows a dialog with an error title, an error message and an accept button. newInstance stores
 * both texts in the fragment arguments, onCreate reads them back, and onCreateView writes them
 * into the inflated layout and wires the button.
 */
package com.renretix.plus.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renretix.R
import com.renretix.activities.dialogs.BaseDialogFragment
import com.renretix.databinding.DialogAddCardErrorBinding
import com.renretix.models.extensions.empty

class PlusErrorDialog : BaseDialogFragment() {
    private val PARAM_TITLE = "param_title"
    private val PARAM_MESSAGE = "param_message"
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var binding: DialogAddCardErrorBinding
    var listener: View.OnClickListener? = null

    companion object {
        /**
         * The keys are written out as literals because PARAM_TITLE and PARAM_MESSAGE are instance
         * properties the companion cannot reach, so these strings must stay equal to those values.
         */
        fun newInstance(title: String = String.empty(), message: String = String.empty()): PlusErrorDialog {
            val args = Bundle()
            val fragment = PlusErrorDialog()
            args.putString("param_title", title)
            args.putString("param_message", message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or a missing key, both texts fall back to empty strings, so the
        // lateinit fields are always set before onCreateView reads them.
        title = arguments?.getString(PARAM_TITLE) ?: String.empty()
        message = arguments?.getString(PARAM_MESSAGE) ?: String.empty()
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_card_error, viewGroup, false)
        // Setting a listener replaces the default dismissal, so the dialog stays open unless that
        // listener closes it.
        binding.acceptButton.setOnClickListener { v ->
            if (listener != null) listener?.onClick(v) else dismiss()
        }
        binding.errorTitleTextView.text = title
        binding.errorMessageTextView.text = message
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
