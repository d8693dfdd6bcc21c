/*
 * Holds fixed string keys, visible only inside this module, so every writer and reader of a value
 * under one of these names uses identical text.
 */
package com.renretix.review.view.uimodels

internal object ExtraKey {
    const val ORDER_HASH: String = "order_hash"
    const val ORDER_REVIEW: String = "order_review"
    const val ORDER_DATE: String = "order_date"
    const val SHOP_NAME: String = "shop_name"
    const val SHOP_IMAGE: String = "shop_image"
    const val PUSH_RECEIVED: String = "push_received"
    const val REVIEW_REMINDER_CHANNEL: String = "review_reminder_channel"
}
