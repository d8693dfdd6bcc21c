/*
 * Shows a bar in one of three exclusive modes: a countdown row (jokerTimer), a discount row
 * (textDiscount) or a savings text (textViewSavings). The bar is hidden after inflation. Each mode
 * method hides the other two parts, fills its own and shows the bar. showDiscount and showSavings
 * cancel any running countdown and hide the whole bar when discount is not positive.
 */
package com.renretix.ncr.joker.component.variation

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.extensions.empty
import com.renretix.ncr.joker.component.base.JokerTimerBaseCustomView
import java.util.Calendar
import java.util.concurrent.TimeUnit

class JokerTimerBarVariationCustomView : JokerTimerBaseCustomView {

    private var currency: String = String.empty()

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    @SuppressLint("SetTextI18n")
    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) {
        stopCountDown()

        // Hides the discount and savings parts so that only the timer row shows, even after an
        // earlier showDiscount or showSavings call.
        findViewById<TextView>(R.id.textViewSavings).setGone()
        findViewById<LinearLayout>(R.id.textDiscount).setGone()
        findViewById<LinearLayout>(R.id.jokerTimer).setVisible()

        val calendar = Calendar.getInstance()
        // Remaining time is finish minus now. onTick writes minutes and leftover seconds, so 59000
        // ms gives 0 and 59.
        val timeMillis = timestampFinish - calendar.timeInMillis
        timer = object : CountDownTimer(timeMillis, 1000L) {
            override fun onFinish() {
                findViewById<TextView>(R.id.textViewTimer).text = timeEnd
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.textViewTimer).text =
                        String.format(timeFormat, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            }
        }
        timer?.start()
        setVisible()
    }

    fun initView() {
        inflate(context, R.layout.custom_joker_timer_bar_variation, this)
        // Stays hidden until initCountDown, showDiscount or showSavings makes it visible.
        setGone()
    }

    fun showDiscount(currency: String, discount: Int) {
        stopCountDown()
        this.currency = currency
        if (discount > 0) {
            findViewById<LinearLayout>(R.id.jokerTimer).setGone()
            findViewById<TextView>(R.id.textViewSavings).setGone()
            // The resource text is used as a format string that takes currency and then discount,
            // with one leading space added.
            val text = " " + getString(R.string.joker_timer_bar_variation_checkout_text_last).toString()

            findViewById<LinearLayout>(R.id.textDiscount).setVisible()
            findViewById<TextView>(R.id.textViewDiscount).text = String.format(text, currency, discount)
            setVisible()
        } else {
            setGone()
        }
    }

    fun showSavings(currency: String, discount: Int) {
        stopCountDown()
        this.currency = currency
        if (discount > 0) {
            findViewById<LinearLayout>(R.id.jokerTimer).setGone()
            findViewById<LinearLayout>(R.id.textDiscount).setGone()
            // Uses the same argument order as showDiscount, currency then discount, but adds no
            // leading space.
            val text = getString(R.string.joker_timer_bar_variation_text).toString()

            findViewById<TextView>(R.id.textViewSavings).setVisible()
            findViewById<TextView>(R.id.textViewSavings).text = String.format(text, currency, discount)
            setVisible()
        } else {
            setGone()
        }
    }

    override fun stopCountDown() {
        timer?.cancel()
    }
}
