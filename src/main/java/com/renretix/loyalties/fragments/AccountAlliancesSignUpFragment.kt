/*
 * Shows the alliance list from an AccountAlliancesViewModel fetched through getViewModel, and
 * swaps between that list and an empty-state icon and text. initViewModel has to fill the view
 * model field before onCreateView binds it to the layout and observes alliancesViewVisibility.
 * onResume then sends the title, and for the MY_ACCOUNT origin a toolbar change, back to the same
 * view model.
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
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.AccountAlliancesBinding
import com.renretix.extensions.ContextUtils
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.enums.Origin

class AccountAlliancesSignUpFragment : BaseMVVMFragment<AccountAlliancesBinding>() {

    private lateinit var viewModel: AccountAlliancesViewModel

    /**
     * Every later method reads the lateinit field set here, so a failed lookup throws instead of
     * leaving the field unset.
     */
    override fun initViewModel() {
        if (activity != null) {
            val viewModel = getViewModel(AccountAlliancesViewModel::class.java, true)
            if (viewModel != null) {
                this.viewModel = viewModel
                return
            }
        }
        // Reached when there is no activity or when getViewModel returns null.
        throw Exception(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        activity?.let { ContextUtils.getUiComponent(it)?.inject(this) }
    }

    override fun getLayout() = R.layout.account_alliances

    override fun navigation(it: NavigationEvent<*>) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Vertical and not reversed, so items stack top to bottom in list order.
        binding.alliancesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.viewModel = viewModel
        // The observer is bound to the fragment view lifecycle, so updates arrive only once it is
        // started. By then this method has returned the view that requireView() reads.
        viewModel.alliancesViewVisibility.observe(
            viewLifecycleOwner,
            Observer { toShow ->
                if (toShow) {
                    // A true value hides the list container and shows the empty-state icon and
                    // text.
                    requireView().findViewById<NestedScrollView>(R.id.alliances_container).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.empty_alliance_icon).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.empty_alliance_text).visibility = View.VISIBLE
                } else {
                    // A false value shows the list and hides both empty-state views, so only one
                    // of the two states is visible at a time.
                    requireView().findViewById<NestedScrollView>(R.id.alliances_container).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.empty_alliance_icon).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.empty_alliance_text).visibility = View.GONE
                }
            }
        )
        return binding.root
    }

    companion object {

        const val PARAM_PROGRAMS = "programs"

        @JvmStatic
        fun newInstance(origin: Origin): AccountAlliancesSignUpFragment {
            val fragment = AccountAlliancesSignUpFragment()
            val args = Bundle()
            // Stored under a literal key, the same one AccountSubscribedFragment.newInstance uses
            // for its origin.
            args.putSerializable("program_origin", origin)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        val title = getString(R.string.my_account_subscription_title)
        // Runs on every resume, so the title is set again each time this screen returns to the
        // front.
        viewModel.changeTitle(title)
        // Only the MY_ACCOUNT origin calls changeToolbar(false); the toolbar is not changed here
        // for any other origin.
        if (viewModel.origin == Origin.MY_ACCOUNT) viewModel.changeToolbar(false)
    }
}
