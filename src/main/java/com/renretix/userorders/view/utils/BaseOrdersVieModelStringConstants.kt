/*
 * Holds two string tags, one for errors and one for retriable commands.
 */
package com.renretix.userorders.view.utils

class BaseOrdersVieModelStringConstants {

    companion object {
        const val NAVIGATION_ON_ERROR_TAG = "error"
        const val NAVIGATION_ON_RETRIABLE_COMMAND_TAG = "retriableCommand"
    }

}
