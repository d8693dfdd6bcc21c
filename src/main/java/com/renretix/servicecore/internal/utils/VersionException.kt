/*
 * Thrown by Generator when a service element has no ParseVersion annotation.
 */
package com.renretix.servicecore.internal.utils

class VersionException : Exception(VERSION_EXCEPTION_MESSAGE)
