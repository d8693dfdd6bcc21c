/*
 * Hosts one JokerExitFragment, built from a close flag and a screen type that onCreate reads from
 * the launching intent. The companion getIntent overloads write those extras under the same
 * private keys. A back press runs the default back handling first and then calls the fragment's
 * accept action.
 */
package com.renretix.ncr.joker.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.renretix.R
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.extensions.getUiComponent
import com.renretix.ncr.joker.fragment.JokerExitFragment

class JokerExitActivity : BaseInitializedActivity() {

    /**
     * Assigned in onCreate. Because it is lateinit, reading it before then throws.
     */
    lateinit var jokerExitFragment: JokerExitFragment

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        jokerExitFragment.onClickAccept()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joker_exit)

        // Missing extras fall back to false and null, so an intent from the one-argument getIntent
        // gives closeApp false and screenType null.
        val closeApp = intent.getBooleanExtra(CLOSE_APP, false)
        val screenType = intent.getStringExtra(SCREEN_TYPE)

        jokerExitFragment = JokerExitFragment.newInstance(closeApp, screenType)
        val fragmentManager = supportFragmentManager

        ActivityUtils.addFragmentToActivity(fragmentManager, jokerExitFragment, com.mobmedianet.appetito24.R.id.fragment_container)
    }

    companion object {
        /**
         * These keys are private, so callers must go through getIntent to supply the extras that
         * onCreate reads.
         */
        private const val CLOSE_APP = "joker_exit"
        private const val SCREEN_TYPE = "joker_screen_type"

        fun getIntent(sourceActivity: Activity): Intent {
            return Intent(sourceActivity, JokerExitActivity::class.java)
        }

        @JvmStatic
        fun getIntent(sourceActivity: Activity, close: Boolean, screenType: String): Intent {
            val intent = Intent(sourceActivity, JokerExitActivity::class.java)
            intent.putExtra(CLOSE_APP, close)
            intent.putExtra(SCREEN_TYPE, screenType)
            return intent
        }
    }
}
