/*
 * Shows the joker tiers, each with a buy line and a pay line, in one of two layouts chosen by a
 * boolean XML attribute. loadTextData formats each tier into a map from view id to text and passes
 * it to setDataView. applyNewTextStyles picks each line's style from that flag and from strongTag.
 * initCountDown and stopCountDown drive a one-second timer on textViewJokerTimer.
 */
package com.renretix.ncr.joker.component.variation

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import androidx.collection.ArrayMap
import com.renretix.R
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.models.joker.Tier
import com.renretix.ncr.joker.component.base.JokerTiersBaseCustomView
import com.renretix.orderui.view.extensions.setStyle
import java.util.Calendar
import java.util.concurrent.TimeUnit

class JokerTiersVariationCustomView : JokerTiersBaseCustomView {

    /**
     * Set only from XML in getAttribute. It stays false for the code-only constructor, which
     * passes null attributes.
     */
    private var showTimer = false

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun getAttribute(attributeSet: AttributeSet?) {
        attributeSet?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.JokerTimerBaseCustomView)
            // Reads index 0 of the JokerTimerBaseCustomView styleable and defaults to false.
            // recycle releases the TypedArray, which must not be read after that.
            showTimer = styledAttributes.getBoolean(0, false)
            styledAttributes.recycle()
        }
    }

    override fun applyNewTextStyles(tiers: List<Tier>, buyViewsIds: List<Int>, payViewsIds: List<Int>) {
        // buyViewsIds and payViewsIds are read at each tier index, so each list must hold at least
        // tiers.size entries. An id that is not found in the layout is skipped by the safe call.
        for (i in tiers.indices) {
            findViewById<TextView>(buyViewsIds[i])?.apply {
                // Text that contains strongTag gets an extra bold style, and other text gets a
                // regular one. With the timer layout, titles use the nine styles and subtitles the
                // eleven styles. Otherwise titles use eleven and subtitles thirteen.
                if (tiers[i].title.contains(strongTag)) {
                    if (showTimer)
                        setStyle(R.style.text_view_white_extra_bold_nine)
                    else
                        setStyle(R.style.text_view_white_extra_bold_eleven)
                } else {
                    if (showTimer)
                        setStyle(R.style.text_view_white_regular_nine)
                    else
                        setStyle(R.style.text_view_white_regular_eleven)
                }
            }
            findViewById<TextView>(payViewsIds[i])?.apply {
                if (tiers[i].subtitle.contains(strongTag)) {
                    if (showTimer)
                        setStyle(R.style.text_view_white_extra_bold_eleven)
                    else
                        setStyle(R.style.text_view_white_extra_bold_thirteen)
                } else {
                    if (showTimer)
                        setStyle(R.style.text_view_white_regular_eleven)
                    else
                        setStyle(R.style.text_view_white_regular_thirteen)
                }
            }
        }
    }

    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) {
        stopCountDown()
        val calendar = Calendar.getInstance()
        // Same countdown as the header view: finish minus now, with one tick each second in
        // minutes and leftover seconds.
        val timeMillis = timestampFinish - calendar.timeInMillis
        timer = object : CountDownTimer(timeMillis, 1000L) {
            override fun onFinish() {
                findViewById<TextView>(R.id.textViewJokerTimer).text = timeEnd
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.textViewJokerTimer).text =
                    String.format(timeFormat, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            }
        }
        timer?.start()
        setVisible()
    }

    fun initView(attrs: AttributeSet?) {
        getAttribute(attrs)
        // showTimer must be read before inflating, because it decides which layout's views the
        // later findViewById calls will find.
        if (showTimer)
            inflate(context, R.layout.custom_joker_tiers_variation_with_timer, this)
        else
            inflate(context, R.layout.custom_joker_tiers_variation, this)
    }

    @SuppressLint("StringFormatMatches")
    override fun loadTextData(tiers: List<Tier>, currency: String, buyViewsIds: List<Int>, payViewsIds: List<Int>) {
        // Keys are view ids. A repeated id keeps only the last text put for it.
        val arrayMap = ArrayMap<Int, Any>()
        tiers.forEachIndexed { index, _ ->
            arrayMap.put(buyViewsIds[index], context.getString(R.string.joker_new_tier_text_title, currency, tiers[index].amount.toInt()))
            // The pay text is the amount minus the discount, each truncated to Int first: amount
            // 50.9 and discount 10.2 give 50 - 10 = 40.
            arrayMap.put(payViewsIds[index], context.getString(R.string.joker_new_tier_text_subtitle, currency,
                (tiers[index].amount.toInt() - tiers[index].discount.toInt()).toString()))
        }
        setDataView(arrayMap)
    }

    override fun stopCountDown() {
        timer?.cancel()
    }

}
