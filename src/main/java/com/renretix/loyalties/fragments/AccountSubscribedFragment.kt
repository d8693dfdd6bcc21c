/*
 * Shows the subscription details for a checked program, using the same AccountAlliancesViewModel
 * type as the alliance list. The standard fragment callback order drives it. onCreateView binds
 * the view model and hides the keyboard, onViewCreated asks the view model to build the
 * subscription list adapter, and onActivityCreated wires the confirm button. newInstance puts the
 * check result, id, document type and number, program name and origin into the arguments.
 */
package com.renretix.loyalties.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentAccountSubscribedBinding
import com.renretix.extensions.ContextUtils
import com.renretix.listadapters.CustomDetailAdapter
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.enums.Origin
import com.renretix.models.results.ProgramCheckResult

class AccountSubscribedFragment : BaseMVVMFragment<FragmentAccountSubscribedBinding>() {

    lateinit var adapter: CustomDetailAdapter
    lateinit var viewModel: AccountAlliancesViewModel
    private var origin: Origin = Origin.MY_ACCOUNT

    /**
     * Works the same as the sign-up fragment's lookup: it throws when there is no activity or no
     * view model, because later methods read the lateinit field.
     */
    override fun initViewModel() {
        if (activity != null) {
            val viewModel = getViewModel(AccountAlliancesViewModel::class.java, true)
            if (viewModel != null) {
                this.viewModel = viewModel
                return
            }
        }
        throw Exception(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        activity?.let { ContextUtils.getUiComponent(it)?.inject(this) }
    }

    override fun getLayout() = R.layout.fragment_account_subscribed

    override fun navigation(it: NavigationEvent<*>) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Checked only once, when the activity is created. If programToValidate is null at that
        // moment, the confirm button gets no listener, and a value that arrives later does not add
        // one.
        viewModel.programToValidate.let {
            if (it != null) {
                // requireView works here because onActivityCreated runs after onCreateView has
                // returned the view.
                requireView().findViewById<Button>(R.id.confirmDataButton).setOnClickListener {
                    viewModel.confirmationClicked()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.subscriptionDetailsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.viewModel = viewModel
        // Called on every view creation, so the keyboard is dismissed each time this screen's view
        // is built.
        viewModel.hideKeyboard()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the list's layout manager and bound the view model.
        viewModel.obtainSubscriptionListAdapter()
    }

    companion object {

        const val PARAM_RESULT = "param_result"
        const val PARAM_ID = "param_id"
        const val PARAM_DOC_TYPE = "param_doc_type"
        const val PARAM_DOC_NUMBER = "param_doc_number"
        const val PARAM_PROGRAM_NAME = "param_program_name"

        @JvmStatic
        fun newInstance(
            result: ProgramCheckResult,
            id: String,
            docType: String,
            docNumber: String,
            programName: String,
            origin: Origin
        ): AccountSubscribedFragment {
            val fragment = AccountSubscribedFragment()
            val args = Bundle()
            // The result is stored as a Parcelable and the origin as a Serializable under the
            // literal "program_origin" key. The other values are plain strings under the PARAM_
            // constants.
            args.putParcelable(PARAM_RESULT, result)
            args.putString(PARAM_DOC_TYPE, docType)
            args.putString(PARAM_DOC_NUMBER, docNumber)
            args.putString(PARAM_ID, id)
            args.putString(PARAM_PROGRAM_NAME, programName)
            args.putSerializable("program_origin", origin)
            fragment.arguments = args
            return fragment
        }
    }
}
