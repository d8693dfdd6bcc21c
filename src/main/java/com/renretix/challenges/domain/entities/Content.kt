/*
 * A challenge's content: its configuration and the list of options to play.
 */
package com.renretix.challenges.domain.entities

data class Content(
    val config: Configuration,
    val options: List<Option>
)
