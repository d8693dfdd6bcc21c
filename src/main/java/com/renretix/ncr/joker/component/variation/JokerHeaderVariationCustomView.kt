/*
 * Counts down to a finish timestamp and writes the remaining time into textViewJokerTimer once a
 * second. Construction only inflates the layout. initCountDown cancels any running timer, stores a
 * new one in the inherited timer field, shows the view and starts the timer. stopCountDown cancels
 * it.
 */
package com.renretix.ncr.joker.component.variation

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.extensions.setVisible
import com.renretix.ncr.joker.component.base.JokerHeaderBaseCustomView
import java.util.Calendar
import java.util.concurrent.TimeUnit

class JokerHeaderVariationCustomView : JokerHeaderBaseCustomView {

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) {
        // Cancels the previous timer so that two timers never write to the same text view.
        stopCountDown()

        val calendar = Calendar.getInstance()
        // Remaining time is the finish timestamp minus the device clock now. When it is zero or
        // negative, CountDownTimer.start calls onFinish at once and timeEnd is shown.
        val timeMillis = timestampFinish - calendar.timeInMillis

        timer = object : CountDownTimer(timeMillis, 1000L) {
            override fun onFinish() {
                findViewById<TextView>(R.id.textViewJokerTimer).text = timeEnd
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole minutes and the leftover seconds: 125000 ms gives 2 minutes and 125
                // - 120 = 5 seconds.
                findViewById<TextView>(R.id.textViewJokerTimer).text =
                        String.format(timeFormat, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            }
        }
        setVisible()
        timer?.start()
    }

    fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_joker_header_variation, this)
    }

    override fun stopCountDown() {
        timer?.cancel()
    }
}
