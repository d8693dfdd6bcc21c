/*
 * Shows a list of recorded EventData entries in a RecyclerView and opens a JSON viewer for the one
 * tapped. The lazily created view model publishes gtmTrackingList, which onGetList pushes into the
 * injected LoggerAdapter. onCreateView puts the adapter into tracking mode before the layout is
 * built. onViewCreated then wires the observer, binding, list and click listener, and only after
 * that starts loading.
 */
package com.renretix.logger.view.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.commons.util.extensions.getActivityCompat
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.gtmtracking.GtmTrackingViewModel
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.logger.databinding.GtmTrackingBinding
import com.renretix.logger.view.debug.adapter.LoggerAdapter
import com.renretix.logger.view.debug.adapter.callback.EventDataItemClickListener
import com.renretix.models.models.db.EventData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GtmTrackingFragment : BindingFragment<GtmTrackingBinding>(), EventDataItemClickListener {

    /**
     * Created through Koin on first access, so the same instance backs the binding, the observer
     * and the factory below.
     */
    private val gtmTrackingViewModel by lazy {
        getViewModel<GtmTrackingViewModel>()
    }

    private val loggerAdapter: LoggerAdapter by inject()

    private val loggerFlows: LoggerFlows by inject()

    var onBackListener: FragmentCallback? = null
    override fun getResourceId(): Int {
        return R.layout.logger_gtmtracking_fragment
    }

    /**
     * Replaces the whole data set and redraws every row, so each new emission fully replaces what
     * is shown.
     */
    private fun onGetList(list: List<EventData>) {
        loggerAdapter.setData(list)
        loggerAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the layout is inflated, so the adapter is already in tracking mode when
        // onViewCreated attaches it.
        loggerAdapter.tracking = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {

        fun newInstance() = GtmTrackingFragment()
    }

    /**
     * Nothing happens if no activity is available, for example after the fragment is detached.
     */
    override fun onItemClick(data: EventData) {
        val activity = getActivityCompat()
        activity?.let { loggerFlows.gotoJsonViewer(it, data) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivityCompat()?.supportActionBar?.setTitle(R.string.gtm_tracking)

        // Registers the injected view model in this fragment's ViewModelStore
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // Ignores modelClass and returns the lazily created instance.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return gtmTrackingViewModel as T
            }
        })[GtmTrackingViewModel::class.java]

        observe(this, gtmTrackingViewModel.gtmTrackingList, ::onGetList)

        binding.viewModel = gtmTrackingViewModel

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = loggerAdapter
        loggerAdapter.itemClickListener = this

        // Called last, so results reach an observer and an adapter that are already attached.
        gtmTrackingViewModel.loadData()
    }
}
