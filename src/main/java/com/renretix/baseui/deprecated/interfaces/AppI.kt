/*
 * An empty interface: implementing it adds no members or behavior.
 */
package com.renretix.baseui.deprecated.interfaces

interface AppI
