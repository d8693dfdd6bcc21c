/*
 * Renders the rebranded cancelled-subscription screen, binding both a PlusStatusViewModel and a
 * StatusCancelledViewModel into its layout. initViewModel must fill both fields before
 * onCreateView, which also picks the close icon from the origin. The tooltip and exit-poll
 * observers are registered in onViewCreated, and no screen-opened tracking is sent from this
 * screen.
 */
package com.renretix.plus.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.renretix.R
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentStatusCancelledRebrandBinding
import com.renretix.extensions.ContextUtils
import com.renretix.plus.handler.ExitPollKeys
import com.renretix.plus.handler.ShowUnsubscribeSurveyHandler
import com.renretix.plus.viewmodel.PlusStatusViewModel
import com.renretix.plus.viewmodel.StatusCancelledViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Shows the rebranded Plus status screen for a cancelled subscription.
 */
class StatusCancelledRebrandFragment : BaseMVVMFragment<FragmentStatusCancelledRebrandBinding>() {
    /**
     * Koin's inject is lazy, so the context is read when the first exit-poll event arrives, not at
     * construction, when it would still be null.
     */
    private val showUnsubscribeSurveyHandler: ShowUnsubscribeSurveyHandler by inject {
        parametersOf(context)
    }

    private lateinit var viewModel: PlusStatusViewModel
    private lateinit var statusViewModel: StatusCancelledViewModel

    private fun showTooltip() {
        // requireContext throws IllegalStateException if a tooltip event arrives while the
        // fragment is detached, instead of skipping the event.
        requireContext().let {
            Tooltip(it)
                .anchor(binding.statusCancelledTooltipReference, Tooltip.Position.TOP)
                .content(getString(R.string.plus_unsubscribe_tooltip_message))
                .animate(Tooltip.Animation.FADE, 300L)
                .wrapContent(false)
                .setColor(R.color.green)
                .noTip()
                .dismissOnTouch(true)
                .show()
        }
    }

    override fun initViewModel() {
        // With no activity attached this throws, using the invalid_activity string as the message,
        // before statusViewModel is requested.
        viewModel = activity?.run {
            getViewModel(PlusStatusViewModel::class.java, true)
        } ?: throw Exception(getString(R.string.invalid_activity))
        // This call sits outside the activity check and passes false where the line above passes
        // true.
        statusViewModel = getViewModel(StatusCancelledViewModel::class.java, false)
    }

    override fun initializeInjector() {
        activity?.apply {
            // If no UI component is found, nothing is injected and no error is raised.
            val componentActivity = ContextUtils.getUiComponent(this)
            componentActivity?.inject(this@StatusCancelledRebrandFragment)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_status_cancelled_rebrand
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.also {
            it.viewModel = viewModel
            it.statusViewModel = statusViewModel
            // Only the exact origin "menu" swaps the close icon for a back arrow; any other value
            // keeps the layout's default icon.
            if (viewModel.origin == "menu") {
                it.statusCancelledCloseButton.setImageResource(R.drawable.ic_arrow_back)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here ties both observers to viewLifecycleOwner, which is valid from
        // onViewCreated until the view is destroyed, so events stop reaching a torn-down view and
        // a rebuilt view registers fresh observers.
        viewModel.showUnsubscribeTooltip.observe(viewLifecycleOwner, Observer<Any> {
            showTooltip()
        })

        viewModel.showExitPollUnsubscribe.observe(viewLifecycleOwner, Observer<ExitPollKeys> { keys ->
            showUnsubscribeSurveyHandler.invoke(keys)
        })
    }

    companion object {
        fun getInstance(): StatusCancelledRebrandFragment {
            return StatusCancelledRebrandFragment()
        }
    }
}
