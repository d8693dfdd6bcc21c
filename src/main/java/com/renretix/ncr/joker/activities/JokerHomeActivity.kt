/*
 * Hosts a JokerHomeFragment and closes itself in two cases. One is when a launched activity
 * returns RESULT_OK with request code 162. The other is when the activity restarts after the
 * shared JokerFlow.isFinished flag has been set. The back button is handed entirely to the
 * fragment's close action.
 */
package com.renretix.ncr.joker.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.renretix.R
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.extensions.getUiComponent
import com.renretix.models.models.joker.JokerFlow
import com.renretix.ncr.joker.fragment.JokerHomeFragment

class JokerHomeActivity : BaseInitializedActivity() {

    lateinit var jokerHomeFragment: JokerHomeFragment

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold. A cancelled result for 162, or RESULT_OK for any other code,
        // leaves the activity open.
        if(resultCode == RESULT_OK && requestCode == 162) {
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling never runs here.
        jokerHomeFragment.onClickClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joker_home)

        jokerHomeFragment = JokerHomeFragment.getInstance()
        val fragmentManager = supportFragmentManager
        ActivityUtils.addFragmentToActivity(fragmentManager, jokerHomeFragment, com.mobmedianet.appetito24.R.id.fragment_container)

    }

    override fun onRestart() {
        // onRestart runs when this activity comes back from the stopped state, for example after
        // an activity opened on top of it finishes.
        super.onRestart()
        if (JokerFlow.isFinished){
            finish()
        }
    }

    companion object {
        fun getIntent(sourceActivity: Activity): Intent {
            return Intent(sourceActivity, JokerHomeActivity::class.java)
        }
    }

}
