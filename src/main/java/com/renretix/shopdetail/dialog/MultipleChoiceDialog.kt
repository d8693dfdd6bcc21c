/*
 * Shows a dialog that lists choices, lets the user pick one or several, and returns the picks on
 * accept. showModal copies the caller's items, so edits stay inside the dialog until Accept passes
 * the copies to interactionCallback, while Cancel drops them. Each row tap reaches
 * onItemChoiceClick through ChoiceListRender. In single-choice mode that method reselects only the
 * tapped name before the adapter is refilled.
 */
package com.renretix.shopdetail.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.extensions.ContextUtils

import javax.inject.Inject

class MultipleChoiceDialog(
    var context: Context,
    var interactionCallback: DialogInteractionCallback
) : ItemChoiceClickListener {

    private var dialog: Dialog? = null
    private var multipleChoice: Boolean = false
    private var items: ArrayList<Any> = arrayListOf()
    private var recyclerChoice: RecyclerView? = null

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var choiceListRender: ChoiceListRender

    /**
     * Injection must come first, because rendererAdapter and choiceListRender are lateinit and
     * would throw if used before it.
     */
    init {
        ContextUtils.getUiComponent(context).inject(this)

        dialog = Dialog(context)
        dialog?.setContentView(R.layout.choice_list_view)

        recyclerChoice = dialog?.findViewById(R.id.recyclerChoice)
        recyclerChoice?.layoutManager = LinearLayoutManager(context)
        choiceListRender.setItemClickListener(this)
        rendererAdapter.addRenderer(choiceListRender)
        recyclerChoice?.adapter = rendererAdapter
    }

    /**
     * Keeps only ChoiceListViewModel entries and copies each with clone, so toggling selection in
     * the dialog does not change the caller's objects.
     */
    private fun cloneItems(items: List<Any>): ArrayList<Any> {
        val cloneList = arrayListOf<Any>()
        items.forEach { item ->
            if(item is ChoiceListViewModel) {
                cloneList.add(item.clone())
            }
        }
        return cloneList
    }

    private fun resetSelectedItemList(selectedItem: Any) {
        items.forEach { item ->
            if(item is ChoiceListViewModel) {
                val choiceListViewModel = item as ChoiceListViewModel
                choiceListViewModel.selected = false
                // Matching is by name, not identity: for rows A, B and C with B tapped, only B
                // ends up selected, and two rows sharing a name would both be selected.
                if(selectedItem is ChoiceListViewModel && selectedItem.name == choiceListViewModel.name) {
                    choiceListViewModel.selected = true
                }
            }
        }
    }

    override fun onItemChoiceClick(item: Any) {
        if(!multipleChoice) {
            resetSelectedItemList(item)
            rendererAdapter.clear()
        }

        // Update Item
        rendererAdapter.setItems(items)
    }

    fun showModal(title: String, items: List<Any>, multipleChoice: Boolean) {
        this.multipleChoice = multipleChoice
        this.items = cloneItems(items)
        // Set Title
        dialog?.findViewById<TextView>(R.id.titleChoice)?.text = title

        // Initialize Recycler Adapter
        rendererAdapter.setItems(this.items)

        // The button listeners are set again on each call, so Accept always reports the items of
        // the latest showModal.
        dialog?.findViewById<Button>(R.id.buttonCancel)?.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.findViewById<Button>(R.id.buttonAccept)?.setOnClickListener {
            interactionCallback.onDialogAcceptClick(this.items)
            dialog?.dismiss()
        }

        // Show Dialog
        dialog?.show()
    }
}
