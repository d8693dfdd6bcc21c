/*
 * Maps domain play info to the play message UI model, copying image, title, subtitle and status
 * unchanged.
 */
package com.renretix.challenges.delivery.extensions

import com.renretix.challenges.delivery.model.PlayMessageInfo
import com.renretix.challenges.domain.entities.PlayInfo

fun PlayInfo.toPlayMessageInfo() = PlayMessageInfo(
    image = image,
    title = title,
    subtitle = subtitle,
    status = status
)
