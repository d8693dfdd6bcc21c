/*
 * Holds a category's nullable id and name, with an order defaulting to zero.
 */
package com.renretix.models.models.newsfeed

data class NewsFeedCategory(var id: String? = null, var name: String? = null, var order: Int = 0)
