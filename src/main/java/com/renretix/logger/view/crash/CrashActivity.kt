package com.renretix.logger.view.crash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renretix.logger.R

/**
 * Shown after a crash: its button starts the app again from the splash screen. Its intent carries
 * crash_handler_restarted, so a crash while it is the last screen goes straight to the splash.
 */
class CrashActivity : AppCompatActivity() {

    private val applicationFlows by lazy(CrashActivityFlowsProvider(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logger_crash_activity)
        findViewById<android.view.View>(R.id.crashRestart).setOnClickListener(CrashActivityOnClickListener(this))
    }

    fun gotoSplash() {
        applicationFlows.gotoSplashWithClearTaskFlag(this)
    }

    companion object {
        private const val KEY_CRASH_RESTARTED = "crash_handler_restarted"

        fun newInstance(context: Context, wasAlreadyRestarted: Boolean) {
            context.startActivity(
                Intent(context, CrashActivity::class.java)
                    .putExtra(KEY_CRASH_RESTARTED, wasAlreadyRestarted)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
