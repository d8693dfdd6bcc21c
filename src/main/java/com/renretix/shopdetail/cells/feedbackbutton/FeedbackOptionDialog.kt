/*
 * Shows a list of feedback options whose state lives in a FeedbackButtonViewModel. showDialog sets
 * the options and success action on a new instance before showing it. onViewCreated wires the list
 * and buttons to the view model, observes its list, button and close LiveData, then calls init
 * with the options. Close, Accept and a tap outside all go through the view model, and the dialog
 * dismisses itself only when close emits.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.models.models.shopdetail.FeedbackButtonMessage
import org.koin.android.ext.android.getKoin

/**
 * Lets the user pick the feedback options of the shop menu's feedback button. Accept closes the
 * dialog and runs onSuccess.
 */
internal class FeedbackOptionDialog : DialogFragment() {

    private val adapter: FeedbackOptionAdapter by lazy { FeedbackOptionDialogAdapterInject(getKoin().rootScope, null, null).invoke() }
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, scoped to this
     * fragment so it outlives a configuration change.
     */
    private val viewModel: FeedbackButtonViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FeedbackButtonViewModel::class.java) }
    private var options: ArrayList<FeedbackButtonMessage>? = null
    private var onSuccess: () -> Unit = {}
    /**
     * Tells the close observer whether the close came from Accept; once true it is never reset.
     */
    private var accepted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_feedback_option, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerViewFeedbackOptions).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedbackOptionDialog.adapter
        }
        view.findViewById<Button>(R.id.buttonAccept).setOnClickListener {
            // Set before onClickAccept so that a close emitted during that call already sees it.
            accepted = true
            viewModel.onClickAccept()
        }
        view.findViewById<View>(R.id.imageViewClose).setOnClickListener { viewModel.onClickClose() }
        // When update is true the existing rows are refreshed; otherwise the list is loaded afresh
        // together with the option click handler.
        viewModel.feedbackButtonMessageModel.observe(viewLifecycleOwner, Observer { model ->
            if (model.update) adapter.updateItems(model.list) else adapter.loadData(model.list) { viewModel.onClickOption(it) }
        })
        viewModel.enableButton.observe(viewLifecycleOwner, FeedbackOptionDialogAcceptObserver(view))
        viewModel.close.observe(viewLifecycleOwner, Observer {
            if (accepted) onSuccess()
            // dismissAllowingStateLoss still dismisses if the activity state was already saved.
            dismissAllowingStateLoss()
        })
        viewModel.init(options)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel leaves accepted false, so a close that follows does not run onSuccess.
        viewModel.closeTapOutside()
    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager?, options: ArrayList<FeedbackButtonMessage>, onSuccess: () -> Unit) {
            // Without a FragmentManager nothing is shown and onSuccess never runs.
            fragmentManager ?: return
            FeedbackOptionDialog().apply {
                this.options = options
                this.onSuccess = onSuccess
            }.show(fragmentManager, FeedbackOptionDialog::class.java.simpleName)
        }
    }
}
