/*
 * Two exception types for phone validation, with no message or cause.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

class PhoneNumberNotFoundException : Exception()

class CountryNotSelectedException : Exception()
