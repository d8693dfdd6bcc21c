/*
 * Shows a list of logged request events and opens the JSON viewer for a tapped one. When the view
 * is created, it sets the action bar title and binds the view model to the layout. It then
 * attaches the injected adapter to the RecyclerView, with this fragment as the click listener,
 * subscribes to the view model's request list and asks the view model to load. Each emitted list
 * replaces the adapter's data.
 */
package com.renretix.logger.view.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.commons.util.extensions.getActivityCompat
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.request.RequestViewModel
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.logger.databinding.RequestBinding
import com.renretix.logger.view.debug.adapter.LoggerAdapter
import com.renretix.logger.view.debug.adapter.callback.EventDataItemClickListener
import com.renretix.models.models.db.EventData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestFragment : BindingFragment<RequestBinding>(), EventDataItemClickListener {
    private val requestViewModel : RequestViewModel by viewModel()
    private val loggerAdapter : LoggerAdapter by inject()
    private val loggerFlows : LoggerFlows by inject()

    var onBackListener: FragmentCallback? = null

    private fun onGetList(list: List<EventData>) {
        // The adapter's rows are swapped wholesale and every row is redrawn, so an empty list
        // clears the screen.
        loggerAdapter.setData(list)
        loggerAdapter.notifyDataSetChanged()
    }

    override fun getResourceId() = R.layout.logger_request_fragment

    override fun onItemClick(data: EventData) {
      // getActivityCompat() can be null, for example when the fragment is detached; the tap is then
      // ignored.
      getActivityCompat()?.let {
          loggerFlows.gotoJsonViewer(it, data)
      }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivityCompat()?.supportActionBar?.setTitle(R.string.requests)

        // The factory ignores modelClass and returns the Koin-created requestViewModel, so the
        // provider hands back that instance instead of constructing another; the returned value is
        // discarded.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory{
            override fun <U: ViewModel> create(modelClass: Class<U>): U {
                return requestViewModel as U
            }
        }).get(RequestViewModel::class.java)

        // The observer is registered before loadData() at the end, so the list that loading
        // produces is delivered to onGetList.
        observe(this, requestViewModel.requestList, ::onGetList)

        binding.viewModel = requestViewModel

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = loggerAdapter
        // Routes item taps from the adapter back to onItemClick.
        loggerAdapter.itemClickListener = this

        requestViewModel.loadData()
    }

    companion object {
        fun newInstance() = RequestFragment()
    }
}
