/*
 * Shows the rebranded Plus onboarding screen, with no view logic in Kotlin: the layout's data
 * binding reads from two view models that initViewModel must assign before onViewCreated.
 * PlusStatusViewModel is required and its absence throws, while PlusOnboardingRebrandViewModel is
 * taken from getViewModel without a check.
 */
package com.renretix.plus.view.fragments

import android.os.Bundle
import android.view.View
import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentPlusOnboardingRebrandBinding
import com.renretix.extensions.ContextUtils
import com.renretix.plus.viewmodel.PlusOnboardingRebrandViewModel
import com.renretix.plus.viewmodel.PlusStatusViewModel

class PlusOnboardingRebrandFragment : BaseMVVMFragment<FragmentPlusOnboardingRebrandBinding>() {
    companion object {
        fun getInstance(): PlusOnboardingRebrandFragment {
            return PlusOnboardingRebrandFragment()
        }
    }

    private lateinit var onboardingViewModel: PlusOnboardingRebrandViewModel
    private lateinit var statusViewModel: PlusStatusViewModel

    override fun getLayout(): Int {
        return R.layout.fragment_plus_onboarding_rebrand
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both binding variables are set before super.onViewCreated so the base call runs with the
        // view models already bound.
        binding.statusViewModel = statusViewModel
        binding.onboardingViewModel = onboardingViewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViewModel() {
        statusViewModel = if (activity != null) {
            getViewModel(PlusStatusViewModel::class.java, true)
                ?: throw ClassCastException(getString(R.string.invalid_activity))
        } else {
            throw ClassCastException(getString(R.string.invalid_activity))
        }
        onboardingViewModel = getViewModel(PlusOnboardingRebrandViewModel::class.java, false)
    }

    override fun initializeInjector() {
        // Injection is skipped without error when there is no activity or getUiComponent returns
        // null.
        activity?.let {
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }
}
