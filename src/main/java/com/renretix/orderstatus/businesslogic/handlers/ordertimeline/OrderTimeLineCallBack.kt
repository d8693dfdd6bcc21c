package com.renretix.orderstatus.businesslogic.handlers.ordertimeline

/** What OrderTimeLineController asks of the time line view. */
interface OrderTimeLineCallBack {
    fun setList(stepStatesDescription: List<String>)
    fun setDescriptionText(stepStatesDescription: List<String>)
    fun hasMoreThanOneStep(hasMoreThanOneStep: Boolean)
    fun showArrow(show: Boolean)
    fun switchRotation()
}
