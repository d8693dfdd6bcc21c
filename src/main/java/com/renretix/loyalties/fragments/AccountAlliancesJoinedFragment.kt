/*
 * Shows the alliance programs the user has joined as a vertical list and lets each one be opened
 * or deleted. The list adapter, the empty-state flag, navigation and tracking all come from
 * AccountAlliancesViewModel, obtained the same way as in the host pager fragment. onCreateView
 * binds the view model, registers this fragment as the adapter's click listener and observes the
 * empty-state flag. onViewCreated then calls setAlliancesJoined, so the observer is already in
 * place when it runs. A delete request opens a dialog whose two buttons each send a tracking call,
 * and only the confirm button calls deleteProgram.
 */
package com.renretix.loyalties.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.R
import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonListener
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.AccountAlliancesJoinedFragmentBinding
import com.renretix.extensions.getUiComponent
import com.renretix.loyalties.adapters.LoyaltiesAdapter
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.enums.Origin
import com.renretix.models.results.ProgramSubscriptionResult

class AccountAlliancesJoinedFragment : BaseMVVMFragment<AccountAlliancesJoinedFragmentBinding>(), LoyaltiesAdapter.OnItemClickListener {

    private lateinit var viewModel: AccountAlliancesViewModel

    override fun getLayout() = R.layout.account_alliances_joined_fragment

    /**
     * viewModel is lateinit and is read in onCreateView, so this must have set it before then.
     * Otherwise it throws.
     */
    override fun initViewModel() {
        if (activity != null) {
            getViewModel(
                AccountAlliancesViewModel::class.java,
                true
            )?.let { viewModel = it } ?: throw Exception(getString(R.string.invalid_activity))
        } else {
            throw Exception(getString(R.string.invalid_activity))
        }
    }

    override fun initializeInjector() {
        activity?.run {
            getUiComponent().inject(this@AccountAlliancesJoinedFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setAlliancesJoined()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is discarded, and binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is used only after super.onCreateView, which comes first in this method.
        binding.alliancesJoinedRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.viewModel = viewModel
        viewModel.alliancesJoinedListAdapter.setListener(this)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // LiveData delivers values only once that lifecycle is started, after this method has
        // returned the root, so requireView is usable inside the callback.
        viewModel.subscribedAllianceVisibility.observe(viewLifecycleOwner, Observer {
            // true hides the list container and shows the empty icon and text. false shows the
            // list and hides both.
            if (it) {
                requireView().findViewById<NestedScrollView>(R.id.alliances_container).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.empty_alliance_icon).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.empty_alliance_text).visibility = View.VISIBLE
            } else {
                requireView().findViewById<NestedScrollView>(R.id.alliances_container).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.empty_alliance_icon).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.empty_alliance_text).visibility = View.GONE
            }
        })
        return binding.root
    }

    override fun onAllianceClicked(program: ProgramSubscriptionResult) {
        viewModel.navigationUtils.gotoSubscribedAllianceActivity(activity, program, viewModel.origin)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must press one of its two
     * buttons. It is shown under this fragment's child fragment manager with the class name as its
     * tag.
     */
    override fun onDeleteClick(programId: String) {
        val deleteModal = CustomDialogFragment.newInstance(
            CustomDialogConfiguration()
                .setTitle(getString(R.string.delete_alliance_program))
                .setMessage(getString(R.string.delete_alliance_program_description))
                .setCancelable(false)
                .setButtons(confirmDeleteButtons(programId))
                .setOrientation(CustomDialogButtonOrientation.HORIZONTAL)
        )
        deleteModal.show(childFragmentManager, CustomDialogFragment::class.java.name)
        // The tracking call runs as soon as the dialog is shown, before the user answers.
        viewModel.showDeleteModalTracking(programId)
    }

    /**
     * The keep button comes first and the delete button second. Both listeners capture the same
     * programId.
     */
    private fun confirmDeleteButtons(programId: String): MutableList<CustomDialogButton> {
        val buttons: MutableList<CustomDialogButton> = ArrayList()
        buttons.add(
            CustomDialogButton(
                getString(R.string.answer_keep),
                object : CustomDialogButtonListener {
                    // Keeping the program only sends a tracking call; nothing is deleted.
                    override fun onDialogButtonClick() {
                        viewModel.dontDeleteModalTracking(programId)
                    }
                }
            )
        )
        buttons.add(
            CustomDialogButton(
                getString(R.string.yes_delete),
                object : CustomDialogButtonListener {
                    override fun onDialogButtonClick() {
                        // The deletion is requested before its tracking call is sent.
                        viewModel.deleteProgram(programId)
                        viewModel.yesDeleteModalTracking(programId)
                    }
                }
            )
        )
        return buttons
    }

    companion object {
        const val PARAM_PROGRAMS: String = "programs"

        @JvmStatic
        fun newInstance(origin: Origin): AccountAlliancesJoinedFragment =
            AccountAlliancesJoinedFragment().apply {
                arguments = Bundle().apply {
                    // Same "program_origin" key that the pager host fragment uses.
                    putSerializable("program_origin", origin)
                }
            }
    }
}
