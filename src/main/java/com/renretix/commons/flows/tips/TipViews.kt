/*
 * Supplies a tip checkout view from a Context and a tip review view from an Activity.
 */
package com.renretix.commons.flows.tips

import android.app.Activity
import android.content.Context

interface TipViews {

    fun getTipCheckoutView(context: Context): TipCheckoutView

    fun getTipReviewView(activity: Activity): TipReviewView
}
