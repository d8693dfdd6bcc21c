/*
 * Declares an exception type that carries no message, cause or extra data.
 */
package com.renretix.managers.usersession.exceptions

class InvalidNotificationSMSException : Exception()
