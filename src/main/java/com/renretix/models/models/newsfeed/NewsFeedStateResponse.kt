/*
 * Carries a single flag for whether banners exist, defaulting to false.
 */
package com.renretix.models.models.newsfeed

data class NewsFeedStateResponse(val hasBanners: Boolean = false)
