/*
 * Lists the entries of ServicesTestHelper.ServicesList in a vertical RecyclerView. When the
 * adapter reports an action name, execute passes it to callService on the injected helper. The
 * helper answers with a string through a callback, and that string is shown as a long toast.
 * onCreate has to finish before any action can be dispatched, because it assigns the lateinit
 * binding, layout manager and adapter.
 */
package com.renretix.payment.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.payment.R
import com.renretix.payment.databinding.ActivityServicesBinding
import com.renretix.payment.utils.servicestesthelper.ServicesTestHelper
import com.renretix.payment.view.adapter.ServicesAdapter
import org.koin.core.inject

class ServicesActivity : BaseFlowTestActivity() {
    private lateinit var binding: ActivityServicesBinding
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    /**
     * Koin's inject delegate is lazy, so the helper is resolved on first access in execute, not at
     * construction.
     */
    private val servicesTestHelper: ServicesTestHelper by inject()
    private lateinit var recyclerView: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_services)
        binding.lifecycleOwner = this
        viewManager = LinearLayoutManager(this)
        // Each action name the adapter emits goes through this lambda into execute, the hook
        // declared by the base activity.
        viewAdapter = ServicesAdapter(ServicesTestHelper.ServicesList) { actionName -> execute(actionName) }

        // The list has a fixed size, so RecyclerView can avoid re-measuring the view when its
        // items change.
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun execute(actionName: String) {
        // callService delivers its outcome asynchronously through the lambda, which forwards the
        // text to showResponse.
        servicesTestHelper.callService(actionName) { showResponse(it) }
    }

    override fun showResponse(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_LONG).show()
    }

    companion object {
         /**
          * Creates an explicit intent targeting this activity; starting it is left to the calling
          * activity.
          */
         internal fun getIntent(activity: Activity): Intent = Intent(activity, ServicesActivity::class.java)
    }
}
