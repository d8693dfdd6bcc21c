/*
 * Loading overlay that inflates its own layout, keeps taps from reaching the views below it, and
 * fades itself in or out each time an observed Boolean LiveData emits.
 */
package com.renretix.useraccount.v2.delivery.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.animations.AnimationExtensions

class ProgressIndicator constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    init {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        View.inflate(context, R.layout.progress_indicartor_view, this)
        // Consume clicks so they don't reach the views underneath
        setOnClickListener { }
    }

    fun toggleVisibilityByObservable(liveData: LiveData<Boolean>, lifecycleOwner: LifecycleOwner) {
        // The observer is bound to lifecycleOwner, so it is removed when that owner is destroyed;
        // until the first value arrives, the layout's own visibility stays.
        liveData.observe(lifecycleOwner, Observer {
            with(AnimationExtensions) {
                if (it)
                    fadeIn(400L)
                else fadeOut(400L)
            }
        })
    }
}
