/*
 * Turns domain Challenge entities into ChallengeUI display models, copying id, header and footer
 * text directly and building one OptionUI per domain option. Each option also carries its parent
 * challenge id and a participation flag.
 */
package com.renretix.challenges.delivery.model

import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.entities.Footer
import com.renretix.challenges.domain.entities.Header

class MapperChallengeToChallengeUI {

    /**
     * Every option gets the challenge-wide before/after image URLs. canParticipate is true
     * only for enabled options when attempts is above zero.
     */
    private fun getOptionsUI(challenge: Challenge): List<OptionUI> = challenge.content.options.map {
        OptionUI(
            id = it.id,
            imageEnabled = challenge.content.config.images.beforeAction,
            imageDisabled = challenge.content.config.images.afterAction,
            isEnabled = it.enabled,
            challengeId = challenge.id,
            canParticipate = challenge.attempts > 0 && it.enabled
        )
    }

    private fun Footer.toFooterUI() =
        FooterUI(title, subtitle)

    private fun Header.toHeaderUI() =
        HeaderUI(title, subtitle)

    /**
     * Header and footer keep only title and subtitle; options come from challenge.content.
     */
    fun asChallengeUI(challenge: Challenge): ChallengeUI = ChallengeUI(
        id = challenge.id,
        header = challenge.header.toHeaderUI(),
        footer = challenge.footer.toFooterUI(),
        options = getOptionsUI(challenge)
    )

    /**
     * Keeps input order and size; an empty list gives an empty list.
     */
    fun asChallengeUI(challenges: List<Challenge>): List<ChallengeUI> =
        challenges.map { asChallengeUI(it) }
}
