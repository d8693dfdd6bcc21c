/*
 * Opens the native courier form. getIntent builds the launch intent. onCreate sets the form layout
 * through data binding. The initViewModel override fetches FormViewModel from Koin.
 */
package com.renretix.courier.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.courier.R
import com.renretix.courier.businesslogic.viewmodels.FormViewModel
import com.renretix.courier.databinding.CourierActivityFormBinding

/** The native courier form. */
class CourierFormActivity : BaseMVVMActivity() {

    private lateinit var binding: CourierActivityFormBinding
    private lateinit var viewModel: FormViewModel

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, CourierFormActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView sets the activity's content and returns the binding,
        // whose fields reach the form's views.
        binding = DataBindingUtil.setContentView(this, R.layout.courier_activity_form)
    }

    override fun initViewModel() {
        viewModel = getViewModelKoin(FormViewModel::class)
    }
}
