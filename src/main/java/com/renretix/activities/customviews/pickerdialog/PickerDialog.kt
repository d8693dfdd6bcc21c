/*
 * Shows a searchable, name-sorted list of serializable items in a dialog and reports the one
 * tapped. newInstance packs the title, current selection and items into arguments; onViewCreated
 * unpacks them, flags the selected entry and binds a PickerItemsAdapter. Typing runs the adapter's
 * filter, and onFilterClick shows or hides the no-results message from the result count. Picking
 * an item stores it, calls the listener handed to show, and dismisses the dialog.
 */
package com.renretix.activities.customviews.pickerdialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.renretix.R
import com.renretix.activities.dialogs.BaseDialogFragment
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible
import com.renretix.listadapters.callbacks.OnFilterCallback
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space

import kotlinx.android.synthetic.main.picker_dialog.*

import java.io.Serializable
import java.util.Locale

class PickerDialog<T> : BaseDialogFragment(), PickerItemsAdapter.ItemPickerCallback<T>, OnFilterCallback.OnFilterListener {

    /**
     * A no-op until show replaces it with the caller's callback.
     */
    private var listener: (T) -> Unit = {}

    private var selectedItem: T? = null

    private var filter: String? = null

    /**
     * Assigned only inside the arguments block of onViewCreated, so the dialog needs the arguments
     * that newInstance sets before any text is typed.
     */
    private lateinit var adapter: PickerItemsAdapter<T>

    private var title: String = String.empty()

    private val searchNoResults: String
        get() = getString(R.string.no_results_filtered_text, filter)

    /**
     * Built from the search hint string, a space, then the title lowercased in the default locale.
     */
    private val searchPlaceholder: String
        get() = (getString(
                R.string.search_areas_input_place_holder
        ) + String.space()) + title.toLowerCase(Locale.getDefault())

    /**
     * A null selection marks no item as selected.
     */
    private fun isSelectedItem(selectedItem: T?, item: T) =
        selectedItem != null && selectedItem == item

    // Clears the search text when the trailing cancel icon is tapped.
    private fun onSearchTouched(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {

            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the cancel
            // icon, which exists only while updateSearchIcon(true) is in effect.
            pickerSearch.compoundDrawables[2]?.let {

                // Treats the tap as hitting the icon when it lands within the icon's width of the
                // right edge, for example a width of 600 and an icon of 48 give x at least 552.
                if (event.x >= (pickerSearch.width - it.bounds.width())) {

                    // Clearing the text fires onTextChanged, which swaps back to the search icon
                    // and refilters with an empty query.
                    pickerSearch.text = null
                }
            }
        }

        // Returning false lets the EditText still handle the touch normally.
        return false
    }

    private fun setItemsWatcher() {

        pickerSearch.hint = searchPlaceholder

        updateSearchIcon(false)

        pickerSearch.setOnEditorActionListener(SearchEditorActionListener)

        pickerSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                        sequence?.let {

                            updateSearchIcon(it.isNotEmpty())

                            // When fewer characters were inserted than removed, the text shrank,
                            // so resetData is called before filtering again.
                            if (count < before) adapter.resetData()

                            filter(it.toString())
                        }
                    }
                }
        )
    }

    private fun updateSearchIcon(showCancel: Boolean) {

        if (showCancel) {

            // Passing 0 for the other sides clears the left search icon, so only one icon shows at
            // a time.
            pickerSearch.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.image_dialog_cancel_search,
                    0
            )

        } else {

            pickerSearch.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.image_dialog_search_icon,
                    0,
                    0,
                    0
            )
        }
    }

    // region Public

    fun filter(filter: String) {

        // The raw text is kept for the no-results message, while filtering uses the trimmed text,
        // so "  ab " filters on "ab".
        this.filter = filter

        adapter.filter.filter(filter.trim())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.picker_dialog, container, false)

    // endregion

    // region Overridden

    override fun onFilterClick(size: Int) {

        // size is the number of filter results, and zero shows the message naming the current
        // filter.
        if (size == 0) {

            pickerNoResults.setVisible()

            pickerNoResults.text = searchNoResults

        } else pickerNoResults.setGone()
    }

    override fun onItemPicked(viewModel: PickerViewModel<T>) {

        this.selectedItem = viewModel.item
        this.listener.invoke(viewModel.item)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setItemsWatcher()

        arguments?.let {

            // getInt gives 0 for a null or missing title, so newInstance(null, …) leaves the title
            // empty and hides its view.
            title = if (it.getInt(ARG_TITLE) != 0) getString(it.getInt(ARG_TITLE)) else String.empty()

            // newInstance stores the items as an ArrayList of NT, which makes this unchecked cast
            // hold.
            @Suppress("UNCHECKED_CAST")
            val tmpArgsItems = it.getSerializable(
                    ARG_ITEMS
            ) as List<T>

            @Suppress("UNCHECKED_CAST")
            selectedItem = it.getSerializable(
                    ARG_ITEM
            ) as T?

            val itemsViewModel = tmpArgsItems.map {

                // Flags the entry equal to the stored selection, so the adapter can show it as
                // chosen.
                PickerViewModel(it, isSelectedItem(selectedItem, it))

            }.sortedWith(PickerViewModelNameComparator())

            // This dialog acts as both the item-pick callback and the filter listener for the
            // adapter.
            adapter = PickerItemsAdapter(context, itemsViewModel, this, this, fontsUtil)

            pickerElementsRecycler.layoutManager = LinearLayoutManager(context)
            pickerElementsRecycler.adapter = adapter
        }

        if (title.isEmpty()) pickerTitle.setGone()
        else pickerTitle.text = title

        cancelButton.setOnClickListener {
            dismiss()
        }

        // Routes search-field touches to the cancel-icon hit test.
        pickerSearch.setOnTouchListener { _, event ->
            onSearchTouched(event)
        }
    }

    fun show(fragmentManager: FragmentManager, listener: (T) -> Unit) {
        super.show(fragmentManager, PickerDialog::class.java.simpleName)
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_TITLE = "picker_dialog_title"
        private const val ARG_ITEMS = "picker_dialog_items_list"
        private const val ARG_ITEM = "picker_dialog_selected_item"

        @JvmStatic
        fun <NT : Serializable> newInstance(
            @StringRes title: Int?,
            item: NT?,
            items: List<NT>
        ): PickerDialog<NT> {

            val args = Bundle()
            val dialog = PickerDialog<NT>()

            args.putSerializable(ARG_TITLE, title)
            args.putSerializable(ARG_ITEM, item)
            // The items are copied into an ArrayList, because the List type itself is not declared
            // Serializable.
            args.putSerializable(ARG_ITEMS, items.let { ArrayList(it) })

            dialog.arguments = args

            return dialog
        }
    }

    // endregion
}
