/*
 * Holds one category heading row; isFirst picks which title style renders it.
 */
package com.renretix.customercomms.newsfeed

data class NewsFeedCategoryModel(val categoryId: String, val categoryName: String, val isFirst: Boolean)
