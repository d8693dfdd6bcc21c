/*
 * Hosts the debug console: a menu of buttons, each of which either replaces the container with a
 * log or deep-link fragment or runs a clearing action on a view model. Every fragment goes through
 * show(), which puts it on the back stack, and each gets this activity as its back listener. A
 * fragment's back request therefore lands in onBackPressed and pops it. A back-stack listener
 * keeps the menu visible only while the stack is empty and restores the console title when it is.
 */
package com.renretix.logger.view.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.debug.DebugViewModel
import com.renretix.logger.businesslogic.viewmodels.main.MainDebugViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The debug console that a shake opens: a menu of the logs (exceptions, requests, flags, tracked
 * events), the deep-link launcher, and the clearing actions.
 */
class DebugActivity : AppCompatActivity(), FragmentCallback {

    /**
     * Built on first use from the provider. It is cast to MainDebugViewModel only when the
     * clear-logs button is pressed.
     */
    private val mainDebugViewModel by lazy(DebugActivityViewModelProvider(this, null, null))

    private val debugViewModel by lazy { getViewModel<DebugViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logger_debug_activity)
        findViewById<View>(R.id.debugExceptions).setOnClickListener { showExceptionFragment() }
        findViewById<View>(R.id.debugRequests).setOnClickListener { showRequestFragment() }
        findViewById<View>(R.id.debugFwf).setOnClickListener { showFwfFragment() }
        findViewById<View>(R.id.debugDeeplinks).setOnClickListener { showDeeplinkFragment() }
        findViewById<View>(R.id.debugGtmTracking).setOnClickListener { showGtmTrackingFragment() }
        findViewById<View>(R.id.debugClearLogs).setOnClickListener { (mainDebugViewModel as MainDebugViewModel).clearData() }
        findViewById<View>(R.id.debugClearFwf).setOnClickListener { debugViewModel.clearFwf() }
        findViewById<View>(R.id.debugClearAppData).setOnClickListener { debugViewModel.clearAppData() }
        // Runs after every push and pop. With one fragment shown the count is 1 and the menu is
        // hidden; popping it brings the count to 0 and the menu back.
        supportFragmentManager.addOnBackStackChangedListener {
            val onMenu = supportFragmentManager.backStackEntryCount == 0
            findViewById<View>(R.id.debugMenu).visibility = if (onMenu) View.VISIBLE else View.GONE
            // The title is only reset here, on return to the menu.
            if (onMenu) supportActionBar?.setTitle(R.string.logger_debug_title)
        }
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back pops one fragment at a time; only with an empty stack does the default handling
        // close the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun showExceptionFragment() = show(ExceptionFragment.newInstance().also { it.onBackListener = this })

    override fun showRequestFragment() = show(RequestFragment.newInstance().also { it.onBackListener = this })

    override fun showFwfFragment() = show(FwfFragment.newInstance().also { it.onBackListener = this })

    override fun showDeeplinkFragment() = show(DeeplinkFragment.newInstance().also { it.onBackListener = this })

    override fun showGtmTrackingFragment() = show(GtmTrackingFragment.newInstance().also { it.onBackListener = this })

    /**
     * replace keeps a single fragment in the container. addToBackStack(null) lets a pop restore
     * the previous state, which is the bare menu when only one fragment was shown.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.debugContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        fun newInstance(context: Context) {
            // NEW_TASK is needed because the given context may not be an Activity, and Android
            // requires that flag to start an activity from one.
            context.startActivity(Intent(context, DebugActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
