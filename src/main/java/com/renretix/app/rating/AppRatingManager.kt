/*
 * Runs the in-app rating prompt as a chain of dialogs. startFlow shows the first dialog. A yes
 * leads to the positive dialog, whose yes opens the store listing, and a no leads to the feedback
 * dialog, whose sent text goes to the repository. Each button press and dismissal is reported to
 * AppRatingGTMHandler with the caller's origin and an action string. checkUserTargeting is
 * separate from startFlow, so callers use it to decide whether to start the prompt.
 */
package com.renretix.app.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.renretix.servicecore.repositories.AppRatingRepository
import com.renretix.utils.BuildConfigUtils

class AppRatingManager(private var appRatingRepository: AppRatingRepository) {

    // Demo and night flavors carry an extra package suffix; strip it to reach the store listing.
    private fun getPackageName(context: Context): String {
        var packageName = context.packageName
        if (BuildConfigUtils.isDemoFlavor() || BuildConfigUtils.isNightFlavor()) {
            // For example "a.b.app.demo" becomes "a.b.app"; only the last dot-separated segment is
            // dropped.
            val index = packageName.lastIndexOf(".")
            packageName = packageName.substring(0, index)
        }
        return packageName
    }

    private fun sendFeedback(text: String, flow: String) {
        // Only the negative flow calls this, so the sentiment argument is fixed, while the user's
        // text and the caller's flow are forwarded unchanged.
        appRatingRepository.sendFeedback("appetito24", "negative", text, flow)
    }

    fun checkUserTargeting(runnable: Runnable) {
        appRatingRepository.checkUserTargeting {
            // target is nullable, so both false and null leave the runnable unrun.
            if (it.target == true) {
                runnable.run()
            }
        }
    }

    fun openPlayStore(context: Context) {
        // The market scheme opens the store app directly; the web URL is only the fallback.
        val uri = Uri.parse(PLAY_STORE_SCHEME + getPackageName(context))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles market links, so the details page opens
            // through whatever handles the http URL instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + getPackageName(context))))
        }
    }

    private fun startNegativeFlow(context: Context, origin: String, flow: String, fragmentManager: FragmentManager) {
        // Only sent feedback reaches the repository; closing or dismissing the dialog is tracked
        // and nothing more.
        val dialog = AppRatingFeedbackDialog(object : AppRatingFeedbackDialogListener {
            override fun onPositiveClick(text: String) {
                AppRatingGTMHandler.trackAppRatingPromptBadReview(origin, SENT_ACTION, text)
                sendFeedback(text, flow)
            }

            override fun onCloseButtonClick() {
                AppRatingGTMHandler.trackAppRatingPromptBadReview(origin, CLOSED_ACTION)
            }

            override fun onDismiss() {
                AppRatingGTMHandler.trackAppRatingPromptBadReview(origin, OUT_ACTION)
            }
        })
        dialog.show(fragmentManager, AppRatingFeedbackDialog::class.java.simpleName)
    }

    private fun startPositiveFlow(context: Context, origin: String, fragmentManager: FragmentManager) {
        // The store opens only on the positive button; the other callbacks just record the action.
        val dialog = AppRatingPositiveDialog(object : AppRatingDialogListener {
            override fun onPositiveClick() { // Send positive action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptStoreRedirect(origin, YES_ACTION)
                openPlayStore(context)
            }

            override fun onNegativeClick() { // Send negative action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptStoreRedirect(origin, NO_ACTION)
            }

            override fun onCloseButtonClick() { // Send closed action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptStoreRedirect(origin, CLOSED_ACTION)
            }

            override fun onDismiss() { // Send out action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptStoreRedirect(origin, OUT_ACTION)
            }
        })
        dialog.show(fragmentManager, AppRatingPositiveDialog::class.java.simpleName)
    }

    fun startFlow(context: Context, origin: String, flow: String, fragmentManager: FragmentManager) {
        // The load event is tracked before the dialog shows, so it is recorded even if the user
        // never answers.
        AppRatingGTMHandler.trackAppRatingPromptLoaded(origin)
        // The first dialog's answer is logged as a closed event in every case, and only yes and no
        // go on to a second dialog.
        val dialog = AppRatingFirstDialog(object : AppRatingDialogListener {
            override fun onPositiveClick() { // Send positive action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptClosed(origin, YES_ACTION)
                startPositiveFlow(context, origin, fragmentManager)
            }

            override fun onNegativeClick() { // Send negative action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptClosed(origin, NO_ACTION)
                startNegativeFlow(context, origin, flow, fragmentManager)
            }

            override fun onCloseButtonClick() { // Send closed action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptClosed(origin, CLOSED_ACTION)
            }

            override fun onDismiss() { // Send out action to analytics.
                AppRatingGTMHandler.trackAppRatingPromptClosed(origin, OUT_ACTION)
            }
        })
        dialog.show(fragmentManager, AppRatingFirstDialog::class.java.simpleName)
    }

    companion object {
        const val PLAY_STORE_URL = "http://play.google.com/store/apps/details?id="
        const val PLAY_STORE_SCHEME = "market://details?id="
        const val SENT_ACTION = "sent"
        const val YES_ACTION = "yes"
        const val NO_ACTION = "no"
        const val CLOSED_ACTION = "closed"
        const val OUT_ACTION = "out"
        const val NEGATIVE_FLOW = "negative"
    }
}
