/*
 * Declares an empty internal class with no members, visible only within this module.
 */
package com.renretix.checkout.commons

internal class FlowImpl
