/*
 * Shows a sample checkout screen that hosts the tip widget and, on back press, toasts the
 * configuration id and tip amount read from an injected checkout helper. The helper comes from
 * Koin, and the layout is bound in onCreate before the widget is initialised.
 */
package com.renretix.tips.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.tips.R
import com.renretix.tips.databinding.ActivityCheckoutSampleBinding
import org.koin.android.ext.android.inject

internal class CheckoutSampleActivity : BaseMVVMActivity() {

    companion object {
        internal fun getIntent(activity: Activity): Intent {
            return Intent(activity, CheckoutSampleActivity::class.java)
        }
    }

    private lateinit var binding: ActivityCheckoutSampleBinding
    private val tipCheckoutHelper: TipCheckoutHelper by inject()

    override fun onBackPressed() {
        Toast.makeText(this, "ID: ${tipCheckoutHelper.getConfigurationId()} - Amount: ${tipCheckoutHelper.getTipAmount()}", Toast.LENGTH_SHORT).show()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_sample)
        // Needed so LiveData used in the layout's bindings updates with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.widgetView.init()
    }
}
