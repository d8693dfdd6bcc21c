/*
 * Shows one walkthrough page, chosen by a page type stored in the fragment arguments. Once the
 * activity exists, it fills in the title, message, illustration and button label, and shows the
 * skip button only on the locator page. It also records a screen view named after the page. It
 * gets `WalkthroughViewModel` through `getViewModel` and puts it into the layout binding.
 */
package com.renretix.access.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentWalktroughPageBinding
import com.renretix.extensions.ContextUtils
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler

class WalkthroughPageFragment : BaseMVVMFragment<FragmentWalktroughPageBinding>() {
    private lateinit var viewModel: WalkthroughViewModel

    /**
     * Holds 0, 1 or 2. It picks the page content and indexes `PAGE_NAMES`.
     */
    private var pageType = 0

    override fun getLayout(): Int {
        return R.layout.fragment_walktrough_page
    }

    override fun initViewModel() {
        // Throws with `invalid_activity` when the fragment has no activity.
        viewModel = activity?.let { getViewModel(WalkthroughViewModel::class.java, true) }
            ?: throw Exception(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        activity?.let { ContextUtils.getUiComponent(it)?.inject(this) };
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to the value proposition page.
        pageType = arguments?.getInt(PAGE_TYPE, PAGE_TYPE_VALUE_PROPOSITION) ?: PAGE_TYPE_VALUE_PROPOSITION;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Makes the view model available to the layout's data binding expressions.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // `initUiContent` dereferences `view!!`, so it must run after `onCreateView` has returned
        // the root.
        initUiContent()
        // `pageType` must be 0 to 2, since it indexes the three screen names.
        GenericEventsGTMHandler.getInstance().screenView(PAGE_NAMES[pageType], SCREEN_TYPE)
    }

    /**
     * The fragment reacts to no navigation events.
     */
    override fun navigation(it: NavigationEvent<*>) {
    }

    private fun initUiContent() {
        // The last step hides the message with `GONE`, so its space collapses. The skip button is
        // only made `INVISIBLE` and keeps its space. A page type outside 0 to 2 leaves the layout
        // as inflated.
        when (pageType) {
            PAGE_TYPE_VALUE_PROPOSITION -> {
                view!!.findViewById<TextView>(R.id.tv_title).setText(R.string.walkthrough_value_proposition_title)
                view!!.findViewById<TextView>(R.id.tv_message).setText(R.string.walkthrough_value_proposition_message)
                view!!.findViewById<ImageView>(R.id.iv_illustration).setImageResource(R.drawable.walkthrouhg_value_proposition)
                view!!.findViewById<Button>(R.id.btn_action).setText(R.string.walkthrough_start_now)
                view!!.findViewById<Button>(R.id.btn_skip).visibility = View.INVISIBLE
            }
            PAGE_TYPE_LOCATOR -> {
                view!!.findViewById<TextView>(R.id.tv_title).setText(R.string.walkthrough_locator_title)
                view!!.findViewById<TextView>(R.id.tv_message).setText(R.string.walkthrough_locator_title_message)
                view!!.findViewById<ImageView>(R.id.iv_illustration).setImageResource(R.drawable.walkthrouhg_locator)
                view!!.findViewById<Button>(R.id.btn_action).setText(R.string.walkthrough_active_location)
                view!!.findViewById<Button>(R.id.btn_skip).visibility = View.VISIBLE
            }
            PAGE_TYPE_LAST_STEP -> {
                view!!.findViewById<TextView>(R.id.tv_title).setText(R.string.walkthrough_finish_title)
                view!!.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_illustration).setImageResource(R.drawable.walkthrouhg_last_step)
                view!!.findViewById<Button>(R.id.btn_action).setText(R.string.walkthrough_done)
                view!!.findViewById<Button>(R.id.btn_skip).visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        private const val PAGE_TYPE = "page_type"
        /**
         * These values serve as the activity's `currentPage` and as indices into `PAGE_NAMES`.
         */
        const val PAGE_TYPE_VALUE_PROPOSITION = 0
        const val PAGE_TYPE_LOCATOR = 1
        const val PAGE_TYPE_LAST_STEP = 2
        private var SCREEN_TYPE = "onboarding"
        private val PAGE_NAMES = arrayListOf("OnboardingStarts",
                "OnboardingLocationPermission",
                "OnboardingEnds")

        /**
         * The page type goes into the fragment arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun getInstance(pageType: Int): WalkthroughPageFragment {
            val fragment: WalkthroughPageFragment = WalkthroughPageFragment()
            val bundle: Bundle = Bundle()
            bundle.putInt(PAGE_TYPE, pageType)
            fragment.arguments = bundle;
            return fragment
        }
    }
}
