/*
 * Shows a searchable list of EventData records from an injected view model. onViewCreated attaches
 * the view model and starts observing its list, binds the layout, wires the RecyclerView and
 * search box, then shows a spinner and requests data. Each list emission hides the spinner,
 * refills the adapter and updates the count. Submitted queries filter through the view model,
 * clearing the query resets the filter, and tapping a row opens a JSON viewer for it.
 */
package com.renretix.logger.view.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.commons.util.extensions.getActivityCompat
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.fwf.FwfViewModel
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.logger.databinding.FwfBinding
import com.renretix.logger.view.debug.adapter.LoggerAdapter
import com.renretix.logger.view.debug.adapter.callback.EventDataItemClickListener
import com.renretix.models.models.db.EventData
import kotlinx.android.synthetic.main.logger_fwf_fragment.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FwfFragment : BindingFragment<FwfBinding>(), EventDataItemClickListener, SearchView.OnQueryTextListener {

    var onBackListener: FragmentCallback? = null
    private val fwfViewModel: FwfViewModel by viewModel()
    private val loggerAdapter: LoggerAdapter by inject()
    private val loggerFlows: LoggerFlows by inject()

    override fun getResourceId() = R.layout.logger_fwf_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportActionBar = getActivityCompat()
        supportActionBar?.supportActionBar?.setTitle(R.string.fwf_button)
        // Registers the injected view model in this fragment's ViewModelStore
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                // The factory ignores modelClass and hands back the same injected instance, so the
                // unchecked cast only holds because FwfViewModel is the class requested below.
                return fwfViewModel as U
            }
        })[FwfViewModel::class.java]
        // Observation starts before loadData, so the first loaded list reaches onGetList.
        observe(this, fwfViewModel.fwfList, ::onGetList)
        binding.apply {
            viewModel = fwfViewModel
        }
        requireView().recyclerView.layoutManager = LinearLayoutManager(context)
        requireView().recyclerView.itemAnimator = DefaultItemAnimator()
        requireView().recyclerView.adapter = loggerAdapter
        // Row taps from the adapter come back to onItemClick here.
        loggerAdapter.itemClickListener = this
        requireView().search.setOnQueryTextListener(this)
        // Content stays hidden behind the spinner until fwfList first emits.
        showProgress()
        fwfViewModel.loadData()
    }

    private fun onGetList(fwfList: List<EventData>) {
        hideProgress()
        loggerAdapter.setData(fwfList)
        // The whole list is rebound on each emission; an empty list still hides the spinner and
        // shows a count of 0.
        loggerAdapter.notifyDataSetChanged()
        requireView().itemCount.text = fwfList.size.toString()
    }

    private fun showProgress() {
        requireView().search.visibility = View.GONE
        requireView().itemCount.visibility = View.GONE
        requireView().recyclerView.visibility = View.GONE
        requireView().progress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        requireView().search.visibility = View.VISIBLE
        requireView().itemCount.visibility = View.VISIBLE
        requireView().recyclerView.visibility = View.VISIBLE
        requireView().progress.visibility = View.GONE
    }

    override fun onItemClick(data: EventData) {
        // Nothing happens if the fragment has no compatible activity at tap time.
        getActivityCompat()?.let { loggerFlows.gotoJsonViewer(it, data) }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        fwfViewModel.searchByText(query)
        // Returning true marks the submit as handled by this listener.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing does not filter; only clearing the box, such as going from "ab" to "", resets the
        // search with null.
        if (newText.isNullOrEmpty()) {
            fwfViewModel.searchByText(null)
        }
        return true
    }

    companion object {
        fun newInstance() = FwfFragment()
    }
}
