/*
 * Converts play results into domain PlayInfo, copying image, texts and status unchanged.
 */
package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.PlayInfo
import com.renretix.challenges.domain.entities.Prize
import com.renretix.challenges.infrastructure.models.PlayResult
import com.renretix.challenges.infrastructure.models.PrizeResult

/**
 * A missing prize stays null rather than becoming a default Prize.
 */
fun PlayResult.toPlayInfo() = PlayInfo(
    image = image, title = title, subtitle = subtitle, status = status, prize = prize?.toDomain()
)

fun PrizeResult.toDomain() = Prize(type = type)
