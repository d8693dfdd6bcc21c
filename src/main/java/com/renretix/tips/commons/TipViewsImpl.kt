/*
 * Supplies the tip widget views behind the TipViews interface. The checkout view is built from any
 * Context, while the review view needs an Activity. Each call creates a new view instance rather
 * than reusing one.
 */
package com.renretix.tips.commons

import android.app.Activity
import android.content.Context

import com.renretix.commons.flows.tips.TipCheckoutView
import com.renretix.commons.flows.tips.TipReviewView
import com.renretix.commons.flows.tips.TipViews
import com.renretix.tips.view.customviews.TipReviewViewImpl
import com.renretix.tips.view.customviews.TipsCheckOutView

internal class TipViewsImpl : TipViews {

    override fun getTipCheckoutView(context: Context): TipCheckoutView = TipsCheckOutView(context)

    override fun getTipReviewView(activity: Activity): TipReviewView = TipReviewViewImpl(activity)
}
