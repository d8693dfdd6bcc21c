/*
 * Lets a screen receive order progress from the controller: label, estimated time, animation file,
 * frame range, then playback.
 */
package com.renretix.orderstatus.businesslogic.handlers.orderprogress

interface OrderProgressCallBack {
    fun setUpAnimation(infinite: Boolean, state: IntArray)

    fun setTimeLabel(isPickUp: Boolean)

    fun setEstimatedTime(estimatedTime: String)

    fun setOrderProgressAnimation(filePath: String)

    fun playLottieAnimation()
}
