package com.renretix.baseui.utils.ui

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Status bar colour and icon mode of the activity behind a context. A context that is not an
 * activity is left alone.
 */
object StatusBarUtil {

    /**
     * Light status bar: dark icons and text, for a light bar behind them.
     */
    @JvmStatic
    fun setStatusBarLightTextColor(context: Context?) {
        (context as? Activity)?.window?.decorView?.apply {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Dark status bar: light icons and text, for a dark or coloured bar behind them.
     */
    @JvmStatic
    fun setStatusBarDarkTextColor(context: Context?) {
        (context as? Activity)?.window?.decorView?.apply {
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setUpActivityStatusBar(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
