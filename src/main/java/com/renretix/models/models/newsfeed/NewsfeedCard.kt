/*
 * Wraps an Appboy Card alongside mutable tracking position, creative and viewed state.
 */
package com.renretix.models.models.newsfeed

import com.appboy.models.cards.Card

data class NewsfeedCard(var card: Card) {
	var trackingPosition = 0
	var trackingCreative = false
	var viewed = false
}
