/*
 * Starts a Qualtrics intercept survey for one user. invoke begins SDK initialization with this
 * object as the callback, and run then evaluates the targeting logic. The survey is displayed only
 * when both initialization and targeting pass, and each outcome is reported to plusGtmHandler.
 */
package com.renretix.plus.handler

import android.content.Context
import com.renretix.plus.PlusGtmHandler
import com.qualtrics.digital.IQualtricsInitializationCallback
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics

class ShowUnsubscribeSurveyHandler(private val context: Context, private val plusGtmHandler: PlusGtmHandler) :
    IQualtricsInitializationCallback {

    operator fun invoke(keys: ExitPollKeys) {
        Qualtrics.instance().initialize(keys.brandId, keys.zoneId, keys.interceptId, context, this)
        // Set right after initialization is started, so the targeting logic evaluated later in run
        // can see the user id.
        Qualtrics.instance().properties.setString(QUALTRICS_PARAM_USER_ID, keys.userId.toString())
    }

    override fun run(initializationResult: InitializationResult?) {
        // A null result is ignored, so nothing is tracked or shown.
        initializationResult?.apply {
            if (passed()) {
                evaluateLogicSurvey()
            } else {
                plusGtmHandler.surveyUnsubscribePlusError(message)
            }
        }
    }

    private fun evaluateLogicSurvey() {
        Qualtrics.instance().evaluateTargetingLogic {
            it?.apply {
                if (passed()) {
                    plusGtmHandler.surveyUnsubscribePlusLoaded()
                    Qualtrics.instance().display(context)
                } else {
                   // A failed targeting check reports the error message and never displays the
                   // survey.
                   plusGtmHandler.surveyUnsubscribePlusError(error.message)
                }
            }
        }
    }

    companion object {
        const val QUALTRICS_PARAM_USER_ID = "user_id"
    }
}
