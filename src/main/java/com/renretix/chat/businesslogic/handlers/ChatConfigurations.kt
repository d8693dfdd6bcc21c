/*
 * Describes the settings the chat layer reads. Every property is mutable, so implementations can
 * choose to ignore writes.
 */
package com.renretix.chat.businesslogic.handlers

interface ChatConfigurations {
    var chatApiKey: String
    var token: String
    var customerId: String
    var pushNotificationId: String
    var hurrierUrl: String
    var isDev: Boolean
    var defaultRiderName: String
}
