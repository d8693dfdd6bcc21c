package com.renretix.baseui.views

/**
 * Marks a screen whose @Subscribe methods receive EventBus events: the base activity and fragment
 * register it from onStart to onStop.
 */
interface EventBusRegistration
