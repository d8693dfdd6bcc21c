/*
 * A dialog fragment that shows a title and a description and has a close icon that dismisses it.
 * newInstance stores both strings in the fragment arguments. The title and description properties
 * read them back on each access, so a fragment recreated from its arguments shows the same text.
 * onCreateView drops the window title bar, and onViewCreated makes the window background
 * transparent, then fills the views through initUI.
 */
package com.renretix.orderstatus.view.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.renretix.baseui.deprecated.dialog.BaseDialogFragment
import com.renretix.orderstatus.R

class DeliveryByDialog : BaseDialogFragment() {
    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"

        fun newInstance(
            title: String,
            description: String,
        ): DeliveryByDialog =
            DeliveryByDialog().apply {
                val bundle = Bundle()
                bundle.putString(ARG_TITLE, title)
                bundle.putString(ARG_DESCRIPTION, description)
                arguments = bundle
            }
    }

    /**
     * Null when the arguments or the key are missing; the TextView then shows empty text.
     */
    private val title: String?
        get() = arguments?.getString(ARG_TITLE)

    private val description: String?
        get() = arguments?.getString(ARG_DESCRIPTION)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The dialog takes its window features before the fragment gives it its content view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.order_status_modal_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the inflated layout visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs from onViewCreated, so requireView returns the inflated layout here.
     */
    private fun initUI() {
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        requireView().findViewById<AppCompatTextView>(R.id.tv_description).text = description
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
