package com.renretix.orderstatus.utils.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Hands the end of the splash's circular reveal to the registered SplashRevealListener. */
class CircularAnimationListener : AnimatorListenerAdapter() {
    var splashRevealListener: SplashRevealListener? = null

    override fun onAnimationEnd(animation: Animator?) {
        splashRevealListener?.revealAnimationFinish()
    }
}
