/*
 * A countdown bar that starts hidden. On initCountDown it cancels any running timer, lays out its
 * texts for either the discount or the no-discount case, and runs a CountDownTimer toward the
 * given finish time. The timer updates one text view each second, and the bar is shown once it
 * starts. The timer is kept in a field so that stopCountDown can cancel it on the next start or
 * from outside.
 */
package com.renretix.ncr.joker.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.extensions.empty
import com.renretix.ncr.joker.component.base.JokerTimerBaseCustomView
import java.util.Calendar
import java.util.concurrent.TimeUnit

class JokerTimerBarCustomView : JokerTimerBaseCustomView {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    @SuppressLint("SetTextI18n")
    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) {
        var countDoneText: TextView
        stopCountDown()
        this.currency = currency
        // With a discount, the left text shows the countdown and the right text shows the currency
        // and amount, such as "$" and 50 giving "$50". Without one, the left text and separator
        // are hidden and the countdown goes to the right text.
        if(discount > 0) {
            findViewById<TextView>(R.id.jokerCountDownTextLeft).setVisible()
            findViewById<View>(R.id.jokerSeparator).setVisible()
            findViewById<TextView>(R.id.jokerTimerText).text =
                getString(R.string.joker_timer_bar_text_discount)
            countDoneText = findViewById<TextView>(R.id.jokerCountDownTextLeft)
            findViewById<TextView>(R.id.jokerCountDownTextRight).text = "${currency}${discount}"
        } else {
            findViewById<TextView>(R.id.jokerCountDownTextLeft).setGone()
            findViewById<View>(R.id.jokerSeparator).setGone()
            findViewById<TextView>(R.id.jokerTimerText).text = getString(R.string.joker_timer_bar_text)
            countDoneText = findViewById(R.id.jokerCountDownTextRight)
        }
        val now = Calendar.getInstance()
        val milisecLeft = timestampFinish - now.timeInMillis
        stopCountDown()
        timer = object : CountDownTimer(milisecLeft, DELAY_MILLI) {
            override fun onTick(millisUntilFinished: Long) {
                // The text shows whole minutes plus leftover seconds: 125000 ms gives 2 minutes
                // and 125 - 120 = 5 seconds, formatted with timeFormat.
                countDoneText.text = String.format(
                    timeFormat,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                )
            }

            override fun onFinish() {
                countDoneText.text = timeEnd
            }
        }
        timer?.start()
        setVisible()
    }

    override fun stopCountDown() {
        timer?.cancel()
    }

    fun initView() {
        inflate(context, R.layout.custom_joker_timer_bar, this)
        this.setGone()
    }

    private var currency: String = String.empty()

    companion object {
        // Tick interval in milliseconds, so the text refreshes once a second.
        const val DELAY_MILLI: Long = 1000
    }
}
