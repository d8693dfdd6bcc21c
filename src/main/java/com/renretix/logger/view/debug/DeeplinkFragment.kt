/*
 * Shows a debug screen that lists deep links and opens one against a host chosen from a spinner.
 * onViewCreated links the view model, observes its deepLinkFile, attaches the list adapter with
 * this fragment as its click listener, and then calls loadData. Each delivered file goes to
 * onGetData, which fills the list and the host spinner and preselects the host whose name matches
 * the session country. A spinner selection stores selectedHost, and onItemClick joins that host
 * with the clicked item's link to form the URI it opens.
 */
package com.renretix.logger.view.debug

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.renretix.commons.datatransmission.DeepLinkFile
import com.renretix.commons.datatransmission.DeepLinkHost
import com.renretix.commons.datatransmission.DeepLinkItem
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.util.extensions.equalsIgnoreCase
import com.renretix.commons.util.extensions.getActivityCompat
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.deeplink.DeeplinkViewModel
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.logger.databinding.DeeplinkBinding
import com.renretix.logger.view.debug.adapter.DeepLinkViewerAdapter
import com.renretix.logger.view.debug.adapter.callback.DeepLinkHostItemClickListener

import kotlinx.android.synthetic.main.logger_deeplink_fragment.*

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeeplinkFragment : BindingFragment<DeeplinkBinding>(), DeepLinkHostItemClickListener {

    private val deeplinkViewModel: DeeplinkViewModel by lazy { getViewModel<DeeplinkViewModel>() }
    private val deepLinkAdapter: DeepLinkViewerAdapter by lazy { getKoin().rootScope.get<DeepLinkViewerAdapter>() }
    private val sessionProperties: SessionProperties by lazy { getKoin().rootScope.get<SessionProperties>() }

    /**
     * Stays null until the spinner reports a selection, and onItemClick does nothing while it is
     * null.
     */
    private var selectedHost: DeepLinkHost? = null
    var onBackListener: FragmentCallback? = null

    private fun onGetData(b: DeepLinkFile){
        deepLinkAdapter.setData(b.categories.toTypedArray())
        deepLinkAdapter.notifyDataSetChanged()

        val hosts = ArrayList<String>()
        for(i in b.hosts){
            hosts.add(i.name)
        }

        dropdown.adapter =
            ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, hosts)

        // Preselect the host matching the current session country
        val pos = b.hosts.indexOfFirst { i -> i.name.equalsIgnoreCase(sessionProperties.countryName) }
        dropdown.setSelection(pos)

        // The listener captures b, so the spinner position indexes the same host list, in the same
        // order, that the spinner adapter was built from.
        dropdown.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
                dropdown.setSelection(0)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedHost = b.hosts[position]
            }
        }
    }

    override fun getResourceId() = R.layout.logger_deeplink_fragment

    override fun onItemClick(data: DeepLinkItem) {
        val path = (selectedHost ?: return).host + data.link
        try{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(path)
            startActivity(intent)
        }catch (e: Exception){
            val message = getString(R.string.no_app) + path
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getActivityCompat()?.supportActionBar?.setTitle(R.string.deeplinks)
        // The factory hands back the instance already obtained, so the provider stores that object
        // for this fragment and builds no new one; the returned value is not used.
        ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return deeplinkViewModel as T
                }
            }
        )[DeeplinkViewModel::class.java]

        // Observing starts before loadData is called, so the first loaded file reaches onGetData.
        observe(this, deeplinkViewModel.deepLinkFile, ::onGetData)
        binding.viewModel = deeplinkViewModel

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = deepLinkAdapter

        deepLinkAdapter.listener = this

        deeplinkViewModel.loadData()
    }

    companion object{
        fun newInstance(): DeeplinkFragment{
            return DeeplinkFragment()
        }
    }
}
