/*
 * An enum with two message types, SMS and WhatsApp, in that order.
 */
package com.renretix.useraccount.v2.domain.model

enum class MessageType {
    SMS,
    WHATSAPP
}
