/*
 * A tiers view that starts hidden and turns each Tier into a pair of texts, one for buying and one
 * for paying, keyed by view ids the caller passes in. It then styles those texts by whether each
 * tier's title or subtitle contains strongTag. Both per-tier methods walk the tier list by index,
 * so the two id lists are read at the same positions as the tiers.
 */
package com.renretix.ncr.joker.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.collection.ArrayMap
import com.renretix.R
import com.renretix.baseui.extensions.setGone
import com.renretix.models.models.joker.Tier
import com.renretix.ncr.joker.component.base.JokerTiersBaseCustomView
import com.renretix.orderui.view.extensions.setStyle

class JokerTiersCustomView : JokerTiersBaseCustomView {
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun getAttribute(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.JokerTiersCustomView)
            progress = ta.getBoolean(0, false)
            ta.recycle()
        }
    }

    /**
     * Inflation comes before the attribute read and the final setGone. The child views therefore
     * exist, but the whole view stays hidden until something makes it visible.
     */
    fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_joker_tiers, this)
        getAttribute(attrs)
        viewProgress()
        this.setGone()
    }

    private fun viewProgress() = Unit

    @SuppressLint("StringFormatMatches")
    override fun loadTextData(
        tiers: List<Tier>,
        currency: String,
        buyViewsIds: List<Int>,
        payViewsIds: List<Int>
    ) {
        // Each buy id maps to the formatted title text and each pay id to the subtitle text. The
        // filled map is passed to setDataView once all tiers are processed. Both id lists must be
        // at least as long as tiers, or indexing throws.
        val data = ArrayMap<Int, Any>()
        for (item in tiers.indices) {
            data[buyViewsIds[item]] = context.getString(
                R.string.joker_tier_text,
                currency,
                tiers[item].amount.toInt()
            )

            // Both values are truncated with toInt before subtracting. For example, amount 500 and
            // discount 100 with currency "$" give "Pay $400". A discount above the amount gives a
            // negative number.
            val discount = tiers[item].amount.toInt() - tiers[item].discount.toInt()
            data[payViewsIds[item]] = context.getString(R.string.joker_new_tier_text_subtitle, currency, discount.toString())
        }

        setDataView(data)
    }

    override fun applyNewTextStyles(
        tiers: List<Tier>,
        buyViewsIds: List<Int>,
        payViewsIds: List<Int>
    ) {
        // The strongTag match is case-sensitive. An id with no TextView in the hierarchy is
        // skipped instead of failing. Titles use the thirteen-size styles and subtitles the
        // sixteen-size ones, bold when tagged.
        for (item in tiers.indices) {
            val textView =
                findViewById<TextView?>(buyViewsIds[item])
            textView?.let {
                if (tiers[item].title.contains(strongTag, ignoreCase = false)) {
                    it.setStyle(
                        R.style.text_view_white_extra_bold_thirteen
                    )
                } else {
                    it.setStyle(
                        R.style.text_view_white_regular_thirteen
                    )
                }
            }

            val paytextView =
                findViewById<TextView?>(payViewsIds[item])
            paytextView?.let {
                if (tiers[item].subtitle.contains(strongTag, ignoreCase = false)) {
                    it.setStyle(
                        R.style.text_view_white_extra_bold_sixteen
                    )
                } else {
                    it.setStyle(
                        R.style.text_view_white_regular_sixteen
                    )
                }
            }
        }
    }

    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) = Unit
    override fun stopCountDown() = Unit

    private var progress: Boolean = false
}
