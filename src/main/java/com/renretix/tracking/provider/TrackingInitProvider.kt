package com.renretix.tracking.provider

/**
 * Registered in trackingModule; nothing reads a member of it.
 */
class TrackingInitProvider
