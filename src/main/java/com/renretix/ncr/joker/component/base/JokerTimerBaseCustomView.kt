/*
 * Adds countdown support: subclasses start and stop the countdown, and hideCountDown stops it
 * before hiding the view with setGone.
 */
package com.renretix.ncr.joker.component.base

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import com.renretix.baseui.extensions.setGone

abstract class JokerTimerBaseCustomView : JokerBaseCustomView {

    var timer: CountDownTimer? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Two zero-padded fields, so 5 and 7 format as "05:07".
     */
    val timeFormat = "%02d:%02d"
    val timeEnd = "00:00"

    abstract fun initCountDown(timestampFinish: Long, currency: String, discount: Int = 0)

    abstract fun stopCountDown()

    open fun hideCountDown() {
        stopCountDown()
        setGone()
    }
}
