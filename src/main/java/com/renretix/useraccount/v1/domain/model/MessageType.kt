/*
 * Names the two message channels, matching PhoneValidationService's SMS and WhatsApp send methods.
 */
package com.renretix.useraccount.v1.domain.model

enum class MessageType {
    SMS,
    WHATSAPP
}
