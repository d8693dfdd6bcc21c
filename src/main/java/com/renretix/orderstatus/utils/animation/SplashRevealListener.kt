package com.renretix.orderstatus.utils.animation

/** Told when the splash's circular reveal has finished. */
interface SplashRevealListener {
    fun revealAnimationFinish()
}
