/*
 * Shows the logged exception events as a scrolling list and opens a JSON viewer for whichever row
 * is tapped. The Koin-injected view model publishes exceptionsList, which onGetList pushes into
 * the injected LoggerAdapter. The adapter reports row taps back through onItemClick, which hands
 * the chosen EventData to LoggerFlows. In onViewCreated, the observer, binding and RecyclerView
 * are all wired up before loadData is called.
 */
package com.renretix.logger.view.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.commons.util.extensions.getActivityCompat
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.exception.ExceptionViewModel
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.logger.databinding.ExceptionBinding
import com.renretix.logger.view.debug.adapter.LoggerAdapter
import com.renretix.logger.view.debug.adapter.callback.EventDataItemClickListener
import com.renretix.models.models.db.EventData
import kotlinx.android.synthetic.main.logger_exception_fragment.view.recyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExceptionFragment : BindingFragment<ExceptionBinding>(), EventDataItemClickListener {

    private val exceptionViewModel: ExceptionViewModel by viewModel()
    private val loggerAdapter: LoggerAdapter by inject()
    private val loggerFlows: LoggerFlows by inject()

    var onBackListener: FragmentCallback? = null
    override fun getResourceId(): Int = R.layout.logger_exception_fragment

    companion object {
        fun newInstance(): ExceptionFragment {
            return ExceptionFragment()
        }
    }

    /**
     * Replaces the adapter's whole data set and redraws every row, because notifyDataSetChanged
     * carries no per-item change information.
     */
    private fun onGetList(list: List<EventData>) {
        loggerAdapter.setData(list)
        loggerAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(data: EventData) {
        // If getActivityCompat yields null, the tap does nothing.
        this.getActivityCompat()?.let { activity -> loggerFlows.gotoJsonViewer(activity, data) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivityCompat()?.supportActionBar?.setTitle(R.string.exceptions)
        val viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return exceptionViewModel as T
            }
        }).get(ExceptionViewModel::class.java)

        // Observation is registered before loadData runs at the end of this method, so the list
        // that loading produces is routed into onGetList.
        observe(this, exceptionViewModel.exceptionsList, ::onGetList)
        binding.viewModel = exceptionViewModel
        requireView().recyclerView.layoutManager = LinearLayoutManager(context)
        requireView().recyclerView.itemAnimator = DefaultItemAnimator()
        requireView().recyclerView.adapter = loggerAdapter
        // Tapped rows come back to onItemClick through this listener.
        loggerAdapter.itemClickListener = this
        exceptionViewModel.loadData()
    }
}
