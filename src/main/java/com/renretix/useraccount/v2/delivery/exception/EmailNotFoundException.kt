/*
 * Exception with no message or cause; it is told apart from others only by its type.
 */
package com.renretix.useraccount.v2.delivery.exception

class EmailNotFoundException : Exception()
