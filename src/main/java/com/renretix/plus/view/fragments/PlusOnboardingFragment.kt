/*
 * Presents the Plus onboarding screen: a pager of plan pages with a tab indicator, a subscribe
 * button, a promotion note and a struck-through promotion fee, all fed by PlusStatusViewModel.
 * initViewModel must assign that lateinit field before onCreateView reads it. onCreateView binds
 * the view model and calls initView, whose LiveData observers push plan, promotion and button text
 * into the views, while a page listener writes the selected page back into the view model.
 */
package com.renretix.plus.view.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentPlusOnboardingBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.plus.PlanInfo
import com.renretix.plus.view.adapters.OnboardingPagerAdapter
import com.renretix.plus.viewmodel.PlusStatusViewModel

class PlusOnboardingFragment : BaseMVVMFragment<FragmentPlusOnboardingBinding>() {
    companion object {
        fun getInstance(): PlusOnboardingFragment {
            return PlusOnboardingFragment()
        }
    }

    private lateinit var viewModel: PlusStatusViewModel

    override fun getLayout(): Int {
        return R.layout.fragment_plus_onboarding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel

        initView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenOpened()
    }

    private fun initView() {
        // OR-ing in the flag keeps any paint flags the layout already set and only adds
        // strike-through.
        binding.plusOnboardingPromotionFee.paintFlags =
            binding.plusOnboardingPromotionFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        viewModel.planInfo.observe(
            this,
            Observer<PlanInfo> {
                // Each PlanInfo emission builds a fresh adapter that would start at page 0, so the
                // page kept in actualPage is restored; for example, after a swipe to page 2 and a
                // new emission, the pager reopens on page 2.
                binding.plusOnboardingViewPager.adapter = OnboardingPagerAdapter(it)
                binding.plusOnboardingViewPager.currentItem = viewModel.actualPage
            }
        )

        // Any origin other than "menu", including null, keeps the close icon from the layout.
        if (viewModel.origin == "menu") {
            binding.plusOnboardingCloseButton.setImageResource(R.drawable.ic_arrow_back)
        }

        binding.plusOnboardingTabIndicator.setupWithViewPager(binding.plusOnboardingViewPager)

        viewModel.hasPromotion.observe(
            this,
            Observer<Boolean> {
                binding.plusOnboardingPromotionText.visibility = if (it) View.VISIBLE else View.GONE
            }
        )

        viewModel.buttonSubscribeText.observe(
            this,
            Observer<String?> {
                binding.plusOnboardingSubscribeButton.text = it
            }
        )

        viewModel.promotionFeeText.observe(
            this,
            Observer<String?> {
                binding.plusOnboardingPromotionFee.text = it
            }
        )

        binding.plusOnboardingViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps actualPage in step with the visible page so the planInfo observer above
                // can restore it after rebuilding the adapter.
                viewModel.actualPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
    }

    override fun initViewModel() {
        // Throws when no activity is attached or when getViewModel returns null, both with the
        // invalid_activity message.
        viewModel = if (activity != null) {
            getViewModel(PlusStatusViewModel::class.java, true)
                ?: throw ClassCastException(getString(R.string.invalid_activity))
        } else {
            throw ClassCastException(getString(R.string.invalid_activity))
        }
    }

    override fun initializeInjector() {
        // Injection is skipped without error when there is no activity or getUiComponent returns
        // null.
        activity?.let {
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }
}
