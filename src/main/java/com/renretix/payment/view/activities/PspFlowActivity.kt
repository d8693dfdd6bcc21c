/*
 * Lists the entries of PspFlowTestHelper.PSPList in a vertical RecyclerView. When the adapter
 * reports an action name, execute passes it to callTokenize on the injected helper. The helper's
 * string result comes back through a callback and is shown as a long toast. onCreate must run
 * before any action arrives, because it sets up the lateinit binding, layout manager and adapter.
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
import com.renretix.payment.databinding.ActivityPspFlowBinding
import com.renretix.payment.utils.pspFlowTestHelper.PspFlowTestHelper
import com.renretix.payment.view.adapter.ServicesAdapter
import org.koin.core.inject

class PspFlowActivity : BaseFlowTestActivity() {
    private lateinit var binding: ActivityPspFlowBinding
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    /**
     * Koin resolves this lazily, so the helper is fetched only when execute first uses it.
     */
    private val pspFlowTestHelper: PspFlowTestHelper by inject()
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_psp_flow)
        binding.lifecycleOwner = this
        viewManager = LinearLayoutManager(this)
        // The adapter reports each chosen action name through this lambda. Routing it into execute
        // keeps the overridable hook as the single dispatch point.
        viewAdapter = ServicesAdapter(PspFlowTestHelper.PSPList) { actionName -> execute(actionName) }

        // setHasFixedSize tells RecyclerView that item changes won't resize the list view itself,
        // so it can skip some layout passes.
        recyclerView = findViewById<RecyclerView>(R.id.psp_list).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun execute(actionName: String) {
        // The result arrives through the callback rather than as a return value, and is handed to
        // showResponse.
        pspFlowTestHelper.callTokenize(actionName) { showResponse(it) }
    }

    override fun showResponse(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_LONG).show()
    }

    companion object {
         /**
          * Builds an explicit intent for this screen. The caller still has to start the activity
          * with it.
          */
         internal fun getIntent(activity: Activity): Intent = Intent(activity, PspFlowActivity::class.java)
    }
}
