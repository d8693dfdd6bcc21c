package com.renretix.shoplist.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.renretix.R
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.extensions.getUiComponent
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment

/**
 * This activity manages the state Onboarding launcher.
 */
class OnboardingLauncherActivity : BaseInitializedActivity() {

    companion object {
        /**
         * No extras are set, because the onboarding screen takes no input.
         */
        fun getIntent(sourceActivity: Activity): Intent = Intent(sourceActivity, OnboardingLauncherActivity::class.java)
    }

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    /*****************************/
    /* region Android Components */
    /*****************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_launcher)
        // The container id comes from the com.mobmedianet.appetito24 R class, not the
        // com.renretix one used for the layout.
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            OnboardingLauncherFragment.getInstance(),
            com.mobmedianet.appetito24.R.id.fragment_container
        )
    }

    /**
     * The user shouldn't go back.
     */
    override fun onBackPressed() {
        // DO NOTHING explicitly
    }

    /*****************************/
    /* endRegion Android Components */
    /*****************************/
}
