/*
 * Reports whether a file or directory exists at a path string.
 */
package com.renretix.infosec.utils

import java.io.File

class FileUtils {
    fun exists(pathname: String): Boolean {
        return File(pathname).exists()
    }
}
