/*
 * Shows the onboarding launcher screen as a list or grid of verticals fed by a view model, plus a
 * close button. Dependency injection supplies the adapter, and initViewModel creates the view
 * model, records the opening and starts observing its data. Each emission rebinds the adapter and
 * the layout manager. Tapping a vertical or the close button reports to the view model and then
 * finishes the host activity.
 */
package com.renretix.shoplist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragmentNotDataBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.enums.OpenOrigin
import com.renretix.shoplist.ui.adapter.OnboardingAdapter
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel

import javax.inject.Inject

class OnboardingLauncherFragment : BaseMVVMFragmentNotDataBinding() {
    @Inject
    lateinit var onboardingAdapter: OnboardingAdapter

    private lateinit var onboardingViewModel: OnboardingLauncherViewModel

    /**
     * Column count, used only when the data asks for a grid.
     */
    private val COLUMN_GRID = 2

    companion object {
        fun getInstance(): OnboardingLauncherFragment = OnboardingLauncherFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_launcher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close button calls closeActivity with no argument, unlike the vertical tap, and then
        // finishes the host activity.
        requireView().findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
            onboardingViewModel.closeActivity()
            finishActivity()
        }
    }

    override fun initializeInjector() {
        // When no activity is attached, injection is skipped and onboardingAdapter stays
        // uninitialized.
        activity?.let { ContextUtils.getUiComponent(it) }?.inject(this)
    }

    override fun initViewModel() {
        this.onboardingViewModel = getViewModel(OnboardingLauncherViewModel::class.java)
        // Observation starts only after init and openActivity have run.
        this.onboardingViewModel.init()
        this.onboardingViewModel.openActivity()
        observerVerticalData()
    }

    private fun observerVerticalData() {
        // The fragment itself is the lifecycle owner here, not its view lifecycle.
        onboardingViewModel.onboardingData.observe(
            this,
            object : Observer<OnboardingLauncherViewModel.OnboardingData> {
                override fun onChanged(onboardingData: OnboardingLauncherViewModel.OnboardingData) {
                    onboardingAdapter.setData(
                        onboardingData.verticals,
                        onboardingData.layout,
                    ) { vertical ->
                        this@OnboardingLauncherFragment.apply {
                            // A vertical tap closes with true, saves the choice, navigates to the
                            // vertical with the onboarding origin, and then finishes the activity.
                            onboardingViewModel.closeActivity(true)
                            onboardingViewModel.saveClickVertical(vertical)
                            navigationUtils.gotoVertical(activity, vertical, OpenOrigin.ONBOARDING_LAUNCHER)
                            finishActivity()
                        }
                    }

                    requireView().findViewById<RecyclerView>(R.id.recyclerViewItems).apply {
                        // The layout manager is replaced on each emission: a two-column grid when
                        // showGrid is true, otherwise a vertical list.
                        layoutManager = if (onboardingData.showGrid) {
                            GridLayoutManager(context, COLUMN_GRID)
                        } else {
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        }
                        adapter = onboardingAdapter
                        isVerticalScrollBarEnabled = true
                    }
                }
            },
        )
    }

    private fun finishActivity() {
        // Throws if the fragment is no longer attached to an activity.
        activity!!.finish()
    }
}
