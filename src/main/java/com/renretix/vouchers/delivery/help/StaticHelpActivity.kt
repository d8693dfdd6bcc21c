/*
 * Shows the static help screen with a toolbar whose close icon leaves the screen, and reports a
 * screen view through the Koin-injected view model each time onCreate runs.
 */
package com.renretix.vouchers.delivery.help

import android.os.Bundle
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.vouchers.R
import kotlinx.android.synthetic.main.activity_static_help.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

internal class StaticHelpActivity : BaseMVVMActivity(), KoinComponent, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private val vm: StaticHelpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_static_help)

        // The activity registers itself as the toolbar's navigation listener, so a tap on the icon
        // reaches onNavigationIconClick below.
        toolbar.setNavigationClickListener(this)
        toolbar.setNavigationIcon(R.drawable.close_icon_black)
        vm.trackView()
    }

    /*
     * Navigation
     */
    override fun onNavigationIconClick() {
        onBackPressed()
    }
}
