/*
 * Contract for reading how many seconds have passed since a start point that can be reset.
 */
package com.renretix.orderstatus.utils.helper

interface TimerCounter {

    fun initTimerCounter()

    fun getTimerCounterInSeconds() : Int
}
