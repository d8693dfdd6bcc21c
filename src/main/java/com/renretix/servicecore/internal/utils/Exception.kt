/*
 * Messages for the exceptions thrown when a service element lacks a required annotation, plus one
 * for an unreadable 403 body.
 */
package com.renretix.servicecore.internal.utils

const val CACHE_EXCEPTION_MESSAGE = "you forgot to add the CacheInfo annotation"
const val URL_EXCEPTION_MESSAGE = "you forgot to add the ServiceInfo annotation"
const val VERSION_EXCEPTION_MESSAGE = "you forgot to add the ParseVersion annotation"
const val READ_BODY_EXCEPTION_MESSAGE = "Service error 403. The response body could not be read"
