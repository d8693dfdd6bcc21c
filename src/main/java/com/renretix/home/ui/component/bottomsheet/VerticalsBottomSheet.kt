/*
 * Bottom sheet that shows a VerticalsUiModel passed as a Parcelable argument and reports the
 * tapped vertical to the host. newInstance puts the model in the arguments. onCreate and
 * onCreateDialog both read it back, and inflateLayout builds a VerticalsView from it inside the
 * container. A tap dismisses the sheet first, then forwards the item to the host callback.
 */
package com.renretix.home.ui.component.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.renretix.home.databinding.LayoutVerticalsBottomSheetBinding
import com.renretix.home.ui.component.verticals.VerticalUiModel
import com.renretix.home.ui.component.verticals.VerticalsUiModel
import com.renretix.home.ui.component.verticals.VerticalsView

internal class VerticalsBottomSheet : BaseBottomSheetDialogFragment<LayoutVerticalsBottomSheetBinding,
    VerticalsBottomSheet.VerticalsBottomSheetInteraction>() {

    private var model: VerticalsUiModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAttrFromArgument()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reads the argument again so model is set right before the base class calls
        // inflateLayout.
        setAttrFromArgument()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun inflateLayout(): LayoutVerticalsBottomSheetBinding {
        return getInflater().run {
            getViewBinding(this).apply {
                // With no model, the binding is returned with an empty container.
                model?.let {
                    val verticalView = VerticalsView.Builder(requireContext())
                        .addOnClick { item ->
                            dismiss()
                            onBottomSheetInteraction?.onVerticalClicked(item)
                        }
                        .build()

                    verticalView.bind(it, false)
                    verticalsContainer.addView(verticalView)
                }
            }
        }
    }

    /**
     * Uses the activity's inflater while attached, otherwise one built from the fragment's
     * context.
     */
    private fun getInflater() = activity?.layoutInflater ?: LayoutInflater.from(requireContext())

    /**
     * Inflated without a parent, because the base dialog's setContentView attaches the root.
     */
    private fun getViewBinding(inflater: LayoutInflater) =
        LayoutVerticalsBottomSheetBinding.inflate(inflater, null, false)

    private fun setAttrFromArgument() {
        (arguments ?: Bundle()).run {
            // A missing key, including absent arguments replaced by an empty Bundle, dismisses the
            // sheet instead of showing it.
            if (containsKey(ARG_MODEL)) {
                model = getParcelable(ARG_MODEL)
            } else {
                dismiss()
            }
        }
    }

    internal interface VerticalsBottomSheetInteraction : OnBottomSheetInteraction {
        fun onVerticalClicked(model: VerticalUiModel)
    }

    companion object {
        private const val ARG_MODEL = "arg_model"

        fun newInstance(verticals: VerticalsUiModel): VerticalsBottomSheet {
            return VerticalsBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MODEL, verticals)
                }
            }
        }
    }
}
