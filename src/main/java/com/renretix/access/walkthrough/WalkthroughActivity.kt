/*
 * Runs a three-page onboarding flow. Navigation events drive `currentPage` from value proposition
 * to locator to last step, and each move replaces the page fragment and animates the progress bar
 * between fixed points out of 300. On the locator page the activity asks for fine location, and
 * either answer leads to the last step. On the last step it opens the shop list, reports the
 * elapsed seconds and finishes.
 */
package com.renretix.access.walkthrough

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.transitions.ProgressBarAnimationUtils
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.extensions.ContextUtils
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import com.renretix.utils.Preferences
import java.util.Calendar

class WalkthroughActivity : BaseMVVMActivity() {
    private lateinit var viewModel: WalkthroughViewModel

    // Data
    private var currentPage = 0
    /**
     * Whole seconds from `getCurrentTime` taken in `onCreate`. It is subtracted at the last step
     * to report how long onboarding took.
     */
    private var startTime: Long = 0

    // Animation
    private val introAnimationRunnable = Runnable { animateProgressBar(INITIAL_PROGRESS, PAGE_WELCOME_PROGRESS) }
    /**
     * The delayed intro runnable posted here in `onCreate` is removed in `onDestroy`, so it cannot
     * animate the view of a destroyed activity.
     */
    private val introAnimationHandler = Handler()

    override fun initViewModel() {
        viewModel = getViewModel(WalkthroughViewModel::class.java)
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this)?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walkthrough)

        val progressBar: ProgressBar = findViewById(R.id.progressBarWalkthrough);
        // With a max of 300, the fixed values 100, 200 and 300 fill the bar by thirds, one third
        // per page.
        progressBar.max = MAX_PROGRESS

        // `currentPage` starts at 0, the value proposition page, and the first page is shown
        // without a transition.
        replaceFragment(false)

        // After 600 ms the bar animates from 0 to 100 to mark the first page.
        introAnimationHandler.postDelayed(introAnimationRunnable, PROGRESS_BAR_ANIMATION_DELAY)

        startTime = getCurrentTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        introAnimationHandler.removeCallbacks(introAnimationRunnable)
    }

    override fun navigation(it: NavigationEvent<*>) {
        // Only the two view model codes are handled; any other code is ignored.
        when (it.code) {
            WalkthroughViewModel.SKIP_EVENT -> {
                goToLastStep()
            }
            WalkthroughViewModel.DO_ACTION_EVENT -> {
                performAction()
            }
        }
    }

    private fun getCurrentTime(): Long {
        val c = Calendar.getInstance()
        // Milliseconds are cut to whole seconds, so 1500 ms gives 1.
        return c.getTimeInMillis() / 1000
    }

    private fun goToLastStep() {
        currentPage = WalkthroughPageFragment.PAGE_TYPE_LAST_STEP
        replaceFragment(true)
        // The bar starts at 200 because this is reached from the locator page, by skip or by the
        // permission flow.
        animateProgressBar(PAGE_LOCATOR_PROGRESS, PAGE_LAST_PROGRESS)
    }

    private fun performAction() {
        // Page 0 moves to page 1 and animates the bar from 100 to 200. Page 1 defers to the
        // permission check. Page 2 leaves the flow. Any other value does nothing.
        when (currentPage) {
            WalkthroughPageFragment.PAGE_TYPE_VALUE_PROPOSITION -> {
                currentPage = WalkthroughPageFragment.PAGE_TYPE_LOCATOR
                replaceFragment(true)
                animateProgressBar(PAGE_WELCOME_PROGRESS, PAGE_LOCATOR_PROGRESS)
            }
            WalkthroughPageFragment.PAGE_TYPE_LOCATOR -> {
                checkLocationPermission()
            }
            WalkthroughPageFragment.PAGE_TYPE_LAST_STEP -> {
                viewModel.navigationUtils.gotoShopList(this)
                // For example, a start at 1000 s and a finish at 1045 s reports 45.
                GenericEventsGTMHandler.getInstance().onboardingTime(getCurrentTime() - startTime)
                finish()
            }
        }
    }

    private fun replaceFragment(animate: Boolean) {
        // A new fragment is built for `currentPage` each time and placed in `fl_content`.
        ActivityUtils.addFragmentToActivity(supportFragmentManager,
                WalkthroughPageFragment.getInstance(currentPage),
                R.id.fl_content, animate)
    }

    private fun animateProgressBar(start: Float, end: Float) {
        // The animation is built for the same bar it is then started on, running from `start` to
        // `end`.
        val progressBarAnimation = ProgressBarAnimationUtils.getInstance(findViewById(R.id.progressBarWalkthrough), start, end)
        findViewById<ProgressBar>(R.id.progressBarWalkthrough).startAnimation(progressBarAnimation)
    }

    private fun checkLocationPermission() {
        // If the permission is already granted, no dialog is shown and the flow goes straight to
        // the last step.
        if (((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED)) {
            goToLastStep()
        } else {
            // This is recorded before the system dialog is requested.
            Preferences.askedForLocationPermissions = true
            requestLocationPermission()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestLocationPermission() {
        // The answer arrives in `onRequestPermissionsResult` under request code 200.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        ModalsGTMHandler.getInstance().modalLoadedEvent(MODAL_TYPE_LOCATION_SYSTEM)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If `grantResults` is empty, the user stays on the locator page and nothing is tracked.
        // Grant and denial both move to the last step; only the tracked action differs.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ModalsGTMHandler.getInstance().modalClosedEvent(MODAL_TYPE_LOCATION_SYSTEM, MODAL_ACTION_LOCATION_TURN_ON, MODAL_CLICK_LOCATION)
                goToLastStep()
            } else {
                ModalsGTMHandler.getInstance().modalClosedEvent(MODAL_TYPE_LOCATION_SYSTEM, MODAL_ACTION_LOCATION_NOT_TURN_ON, MODAL_CLICK_LOCATION)
                goToLastStep()
            }
        }
    }

    companion object {
        private const val MODAL_TYPE_LOCATION_SYSTEM = "onboarding_turn_on_location_system"
        private const val MODAL_ACTION_LOCATION_TURN_ON = "location_turned_on"
        private const val MODAL_ACTION_LOCATION_NOT_TURN_ON = "location_not_turned_on"
        private const val MODAL_CLICK_LOCATION = "button"

        private const val MAX_PROGRESS = 300

        private const val INITIAL_PROGRESS = 0F
        private const val PAGE_WELCOME_PROGRESS = 100F
        private const val PAGE_LOCATOR_PROGRESS = 200F
        private const val PAGE_LAST_PROGRESS = 300F
        private const val PROGRESS_BAR_ANIMATION_DELAY: Long = 600

        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 200

        fun getIntent(activity: Activity) = Intent(activity, WalkthroughActivity::class.java)
    }
}
