package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.entities.Configuration
import com.renretix.challenges.domain.entities.Content
import com.renretix.challenges.domain.entities.Footer
import com.renretix.challenges.domain.entities.Header
import com.renretix.challenges.domain.entities.Images
import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.infrastructure.models.ChallengeResult
import com.renretix.challenges.infrastructure.models.ConfigurationResult
import com.renretix.challenges.infrastructure.models.ContentResult
import com.renretix.challenges.infrastructure.models.FooterResult
import com.renretix.challenges.infrastructure.models.HeaderResult
import com.renretix.challenges.infrastructure.models.ImagesResult
import com.renretix.challenges.infrastructure.models.OptionResult

/**
 * Options keep their order, and an empty list gives an empty domain list.
 */
private fun ContentResult.toDomainContent() = Content(
    config = config.toDomainConfig(),
    options = options.map(OptionResult::toDomainOption)
)

private fun HeaderResult.toDomainHeader() = Header(
    title = title,
    subtitle = subtitle
)

private fun ConfigurationResult.toDomainConfig() = Configuration(
    images = images.toDomainImage()
)

/**
 * beforeAction and afterAction pass through as they are, with no defaults filled in.
 */
private fun ImagesResult.toDomainImage() = Images(
    beforeAction = beforeAction,
    afterAction = afterAction
)

/**
 * An option the result no longer enables has been opened, which the tracking mapping encodes as
 * "1" or "0".
 */
private fun OptionResult.toDomainOption() = Option(
    id = id,
    enabled = enabled,
    opened = !enabled
)

private fun FooterResult.toDomainFooter() = Footer(
    title = title,
    subtitle = subtitle
)

/**
 * Each option comes out with opened set to the inverse of enabled, and toTracking later turns that
 * flag into the challenge status string.
 */
fun ChallengeResult.toDomainChallenge() = Challenge(
    id = id,
    header = header.toDomainHeader(),
    footer = footer.toDomainFooter(),
    content = content.toDomainContent(),
    attempts = attempts,
    type = type
)
