/*
 * Wraps a nullable toolbar title string as one value.
 */
package com.renretix.command

class CustomPrimaryToolbarTitle(val title: String?)
