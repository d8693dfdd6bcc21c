/*
 * Shows a variant of the Plus onboarding screen without a page pager: a subscribe button, a
 * subscription fee and a struck-through promotion fee. initViewModel must assign both view models
 * before onCreateView, which binds them into the layout and calls initView. initView reads origin
 * once and then observes PlusStatusViewModel, so the button text, the fee visibility and the
 * promotion fee text follow its LiveData. PlusOnboardingVariationViewModel is used only through
 * the binding.
 */
package com.renretix.plus.view.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentPlusOnboardingVariationBinding
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.plus.viewmodel.PlusOnboardingVariationViewModel
import com.renretix.plus.viewmodel.PlusStatusViewModel

class PlusOnboardingVariationFragment : BaseMVVMFragment<FragmentPlusOnboardingVariationBinding>() {
    companion object {
        fun getInstance(): PlusOnboardingVariationFragment {
            return PlusOnboardingVariationFragment()
        }
    }

    private lateinit var onboardingViewModel: PlusOnboardingVariationViewModel
    private lateinit var statusViewModel: PlusStatusViewModel

    override fun getLayout(): Int {
        return R.layout.fragment_plus_onboarding_variation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.statusViewModel = statusViewModel
        binding.onboardingViewModel = onboardingViewModel

        initView()

        return binding.root
    }

    private fun initView() {
        // Adds strike-through while keeping the paint flags the layout already set.
        binding.plusOnboardingPromotionFee.paintFlags =
            binding.plusOnboardingPromotionFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Only origin "menu" swaps in the back arrow, and it is read once, so a later change to
        // origin does not update the icon.
        if (statusViewModel.origin == "menu") {
            binding.plusOnboardingCloseButton.setImageResource(R.drawable.ic_arrow_back)
        }

        statusViewModel.buttonSubscribeText.observe(this, Observer<String?> {
            binding.plusOnboardingSubscribeButton.text = it
        })

        statusViewModel.hasPromotion.observe(this, Observer<Boolean> {
            // Here the promotion flag toggles the subscription fee view, not a separate promotion
            // text as PlusOnboardingFragment does.
            ViewUtils.setVisible(binding.plusOnboardingSubscriptionFee, it)
        })

        statusViewModel.promotionFeeText.observe(this, Observer<String?> {
            binding.plusOnboardingPromotionFee.text = it
        })
    }

    override fun initViewModel() {
        // Throws the same ClassCastException when no activity is attached or when getViewModel
        // returns null.
        statusViewModel = if (activity != null) {
            getViewModel(PlusStatusViewModel::class.java, true)
                ?: throw ClassCastException(getString(R.string.invalid_activity))
        } else {
            throw ClassCastException(getString(R.string.invalid_activity))
        }
        onboardingViewModel = getViewModel(PlusOnboardingVariationViewModel::class.java, false)
    }

    override fun initializeInjector() {
        activity?.let {
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }
}
