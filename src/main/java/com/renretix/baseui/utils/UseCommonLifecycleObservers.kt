package com.renretix.baseui.utils

/**
 * Marks an activity that gets the app's common lifecycle observers (logs, TVSquared, Quix).
 */
interface UseCommonLifecycleObservers
