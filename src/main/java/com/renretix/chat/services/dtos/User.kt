package com.renretix.chat.services.dtos

/** The customer of the order, as the order service sends it to the chat. */
data class User(
    val firstName: String? = null
)
