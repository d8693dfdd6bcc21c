/*
 * Shows a cancelable dialog where the user picks one of five fixed sort options and hands the
 * choice back to the host. newInstance stores the preselected id in the fragment arguments, and
 * onCreate reads it back into selectedItemId. onCreateView then inflates the binding, wires the
 * cancel and accept buttons, and fills the list with the option preselected. On accept, the
 * adapter's current selection goes to the attached context, but only if that context implements
 * SortOptionDialogInteraction. onAttach and onDetach set and clear that listener.
 */
package com.renretix.detail.views.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.dialogs.BaseDialogFragment
import com.renretix.detail.R
import com.renretix.detail.databinding.DialogSortOptionBinding
import com.renretix.detail.entities.ui.shelve.SortOptionUiModel
import com.renretix.detail.views.adapter.SortOptionsAdapter

class SortOptionDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSortOptionBinding
    private var sortOptionDialogInteraction: SortOptionDialogInteraction? = null
    /**
     * Holds DEFAULT_ID (1) until onCreate replaces it with the argument value.
     */
    private var selectedItemId = DEFAULT_ID
    private val adapter: SortOptionsAdapter by lazy { SortOptionsAdapter() }

    private fun configureRecyclerView(listOfOptions: RecyclerView) {
        val context = listOfOptions.context
        listOfOptions.layoutManager = LinearLayoutManager(context)
        listOfOptions.adapter = adapter
        val options = getOptions(context)
        // indexOfFirst returns -1 when no option has the stored id, so the first row is
        // highlighted instead. For example, id 3 gives index 2, while id 9 gives -1 and falls back
        // to 0.
        val indexOfSelected = options.indexOfFirst { it.id == selectedItemId }.takeIf { it != -1 } ?: 0
        adapter.setData(options, indexOfSelected)
    }

    private fun setOnClickListener() {
        binding.setOnCancel {
            dismiss()
        }

        binding.setOnAccept {
            // The dialog is dismissed first, and the selection is then read from the adapter. The
            // callback fires only when the adapter reports a non-null selection.
            dismiss()
            val selectedOption = adapter.getSelectedItem()
            if (selectedOption != null) sortOptionDialogInteraction?.onSortOptionClick(selectedOption)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the interface, the listener stays null and accepting
        // only dismisses the dialog.
        if (context is SortOptionDialogInteraction) {
            sortOptionDialogInteraction = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both missing arguments and a missing key resolve to DEFAULT_ID.
        selectedItemId = arguments?.getInt(ARG_SELECTED_ITEM, DEFAULT_ID) ?: DEFAULT_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSortOptionBinding.inflate(inflater, container, false)
        binding.title = this.getString(R.string.text_title_sorting_dialog)
        isCancelable = true
        setOnClickListener()
        // This must run after the binding is inflated, because the adapter is attached to
        // binding.listOfOptions.
        configureRecyclerView(binding.listOfOptions)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is cleared here so that no callback reaches a host the fragment is no
        // longer attached to.
        sortOptionDialogInteraction = null
    }

    interface SortOptionDialogInteraction {
        fun onSortOptionClick(option: SortOptionUiModel)
    }

    companion object {
        const val TAG = "SortOptionDialog"
        private const val ARG_SELECTED_ITEM = "arg_selected_item"
        private const val DEFAULT_ID = 1

        fun newInstance(selectedId: Int?): SortOptionDialog {
            val sortOptionDialog = SortOptionDialog()
            val bundle = Bundle()
            // A null id is stored as DEFAULT_ID, so the argument is always present in the bundle.
            bundle.putInt(ARG_SELECTED_ITEM, selectedId ?: DEFAULT_ID)
            sortOptionDialog.arguments = bundle
            return sortOptionDialog
        }

        /**
         * The list is rebuilt on each call with ids 1 to 5 in order. Only option 1 has empty
         * sortingData; the others read it from string resources. Preselection matches on these
         * ids.
         */
        fun getOptions(context: Context): List<SortOptionUiModel> {
            return listOf(
                SortOptionUiModel(
                    id = 1,
                    name = context.getString(R.string.sorting_modal_option_1),
                    sortingData = ""
                ),
                SortOptionUiModel(
                    id = 2,
                    name = context.getString(R.string.sorting_modal_option_2),
                    sortingData = context.getString(R.string.sorting_data_option_2)
                ),
                SortOptionUiModel(
                    id = 3,
                    name = context.getString(R.string.sorting_modal_option_3),
                    sortingData = context.getString(R.string.sorting_data_option_3)
                ),
                SortOptionUiModel(
                    id = 4,
                    name = context.getString(R.string.sorting_modal_option_4),
                    sortingData = context.getString(R.string.sorting_data_option_4)
                ),
                SortOptionUiModel(
                    id = 5,
                    name = context.getString(R.string.sorting_modal_option_5),
                    sortingData = context.getString(R.string.sorting_data_option_5)
                )
            )
        }
    }
}
