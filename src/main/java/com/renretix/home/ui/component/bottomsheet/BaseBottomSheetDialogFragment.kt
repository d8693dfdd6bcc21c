/*
 * Base class for bottom-sheet dialog fragments whose content comes from a data binding supplied by
 * subclasses through inflateLayout. The host activity becomes the interaction callback in onAttach
 * when it implements the marker interface, and is released in onDetach. onCreateDialog builds a
 * BottomSheetDialog with the fragment theme and uses the inflated binding's root as its content.
 */
package com.renretix.home.ui.component.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.home.R

internal abstract class BaseBottomSheetDialogFragment<V : ViewDataBinding, I : BaseBottomSheetDialogFragment.OnBottomSheetInteraction> :
    BottomSheetDialogFragment() {

    protected var binding: V? = null

    protected var onBottomSheetInteraction: I? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBottomSheetInteraction) {
            @Suppress("UNCHECKED_CAST")
            onBottomSheetInteraction = context as I
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // Stored in the field so subclasses can reach the views later.
        binding = inflateLayout()
        bottomSheetDialog.setContentView(binding!!.root)

        return bottomSheetDialog
    }

    override fun onDetach() {
        super.onDetach()
        onBottomSheetInteraction = null
    }

    interface OnBottomSheetInteraction

    abstract fun inflateLayout(): V

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
