/*
 * Hosts a two-page pager whose pages are a sign-up fragment and a joined fragment, both created
 * with Origin.ACCOUNT and held by an adapter on this fragment's child fragment manager. The
 * TabLayout is linked to that pager, and every tab selection or reselection reports the
 * TabLayout's selected position to the shared AccountAlliancesViewModel through trackListLoaded.
 * Navigation events can switch tabs after a short delay. The lateinit viewModel must be set by
 * initViewModel before any tab callback runs.
 */
package com.renretix.loyalties.fragments

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.AccountAlliancesFragmentBinding
import com.renretix.extensions.getUiComponent
import com.renretix.loyalties.adapters.AlliancesPagerAdapter
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.enums.Origin

class AccountAlliancesFragment : BaseMVVMFragment<AccountAlliancesFragmentBinding>() {
    private lateinit var viewModel: AccountAlliancesViewModel

    override fun getLayout() = R.layout.account_alliances_fragment

    /**
     * Ends with an exception when there is no activity or getViewModel returns null, so viewModel
     * is never left unset after this call returns.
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
            getUiComponent().inject(this@AccountAlliancesFragment)
        }
    }

    override fun navigation(it: NavigationEvent<*>) {
        when (it.code) {
            // Event 10 carries the tab position to select
            10 -> {
                // The event data is cast straight to Int, so any other payload throws
                // ClassCastException here.
                changePagerPosition(it.data as Int)
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun changePagerPosition(position: Int) {
        // The no-argument Handler posts to the current thread's Looper and runs the selection
        // SMALL_DELAY ms later, so the view must still exist then. getTabAt returns null for an
        // index outside the tabs, so a position of 5 with two tabs does nothing.
        Handler().postDelayed({
            requireView().findViewById<TabLayout>(R.id.alliances_pager_tab).getTabAt(position)?.select()
        }, SMALL_DELAY)
    }

    private fun setupViewPager() {
        // The adapter is null when there is no activity. The two addFragment calls are then
        // skipped and the pager receives a null adapter.
        val adapter: AlliancesPagerAdapter? =
            activity?.run { AlliancesPagerAdapter(this@AccountAlliancesFragment.childFragmentManager, context) }
        val signUpFragment: AccountAlliancesSignUpFragment =
            AccountAlliancesSignUpFragment.newInstance(Origin.ACCOUNT)
        val joinedFragment: AccountAlliancesJoinedFragment =
            AccountAlliancesJoinedFragment.newInstance(Origin.ACCOUNT)

        // The sign-up page is added before the joined page.
        adapter?.addFragment(signUpFragment)
        adapter?.addFragment(joinedFragment)

        requireView().findViewById<ViewPager>(R.id.alliances_pager).adapter = adapter
        // setupWithViewPager builds the tabs from the pager's adapter, so this must come after the
        // adapter is assigned.
        requireView().findViewById<TabLayout>(R.id.alliances_pager_tab).setupWithViewPager(requireView().findViewById(R.id.alliances_pager))

        requireView().findViewById<TabLayout>(R.id.alliances_pager_tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // A tap on the already selected tab reports its position again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                viewModel.trackListLoaded(
                    requireView().findViewById<TabLayout>(R.id.alliances_pager_tab).selectedTabPosition
                )
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.trackListLoaded(
                    requireView().findViewById<TabLayout>(R.id.alliances_pager_tab).selectedTabPosition
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    companion object {
        /**
         * Delay in milliseconds before a requested tab is selected.
         */
        const val SMALL_DELAY = 10L

        @JvmStatic
        fun newInstance(origin: Origin): AccountAlliancesFragment =
            AccountAlliancesFragment().apply {
                // The origin is stored under "program_origin". The code in this class never reads
                // it back.
                arguments = Bundle().apply {
                    putSerializable("program_origin", origin)
                }
            }
    }
}
