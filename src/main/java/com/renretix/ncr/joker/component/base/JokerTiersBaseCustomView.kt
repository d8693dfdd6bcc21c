/*
 * Abstract tiers bar that shows one buy/pay text pair per tier, up to three. setTiersBar hides the
 * bar for an empty list. Otherwise, when JokerFlagState.isNewText is set, the subclass styles the
 * views, which then get titles and subtitles passed through removeHtmlTags. If it is not set, the
 * subclass loads the text itself using the currency.
 */
package com.renretix.ncr.joker.component.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.models.joker.Tier
import com.renretix.ncr.joker.utils.JokerFlagState
import com.renretix.ncr.joker.utils.removeHtmlTags

abstract class JokerTiersBaseCustomView : JokerTimerBaseCustomView {
    protected val strongTag = "<strong>"

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setTiersBar(tiers: List<Tier>, currency: String) {
        if (tiers.isEmpty()) {
            setGone()
            return
        }

        // The i-th tier maps to the i-th id in each list, so tiers must hold at most three
        // entries, because a fourth makes loadNewTextData index out of bounds.
        val buyViewsIds = listOf(R.id.textTierOneBuy, R.id.textTierTwoBuy, R.id.textTierThreeBuy)
        val payViewsIds = listOf(R.id.textTierOnePay, R.id.textTierTwoPay, R.id.textTierThreePay)

        if (JokerFlagState.isNewText) {
            applyNewTextStyles(tiers, buyViewsIds, payViewsIds)
            loadNewTextData(tiers, buyViewsIds, payViewsIds)
        } else {
            loadTextData(tiers, currency, buyViewsIds, payViewsIds)
        }
    }

    abstract fun applyNewTextStyles(tiers: List<Tier>, buyViewsIds: List<Int>, payViewsIds: List<Int>)

    abstract fun loadTextData(tiers: List<Tier>, currency: String, buyViewsIds: List<Int>, payViewsIds: List<Int>)

    @SuppressLint("StringFormatMatches")
    protected fun loadNewTextData(tiers: List<Tier>, buyViewsIds: List<Int>, payViewsIds: List<Int>) {
        val dataList = ArrayMap<Int, Any>()
        // With two tiers, the third-tier views keep their old text.
        for (i in tiers.indices) {
            dataList[buyViewsIds[i]] = tiers[i].title.removeHtmlTags()
            dataList[payViewsIds[i]] = tiers[i].subtitle.removeHtmlTags()
        }
        setDataView(dataList)
    }

    override fun setDataView(
        dataText: ArrayMap<Int, Any>?,
        dataAction: ArrayMap<Int, () -> Unit>?,
        dataList: ArrayMap<Int, RecyclerView.Adapter<RecyclerView.ViewHolder>>?
    ) {
        super.setDataView(dataText, dataAction, dataList)
        // Reveals the bar after any data load, undoing the setGone from an earlier empty tiers
        // list.
        setVisible()
    }
}
