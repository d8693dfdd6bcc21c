/*
 * Shows the quick offer bottom dialog for a recommendation on the activity set last; dispatch does
 * nothing until setActivity has been called.
 */
package com.renretix.quix.delivery.quickoffers

import androidx.appcompat.app.AppCompatActivity
import com.renretix.quix.domain.entities.Recommendation
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ViewDispatcher {

    private var activity: AppCompatActivity? = null

    fun dispatch(recommendation: Recommendation) {
        activity?.let {
            // The tag lets the fragment manager find this dialog later.
            QuixBottomDialog.newInstance(recommendation).show(it.supportFragmentManager, "quick_offer_bottom_dialog")
        }
    }

    fun setActivity(activity: AppCompatActivity) {
        this@ViewDispatcher.activity = activity
    }

}
