/*
 * Reads the whole stream as text and closes the stream whether or not reading succeeds; on failure
 * it logs the error and returns null.
 */
package com.renretix.extensions

import android.util.Log

import java.io.BufferedReader
import java.io.InputStream

@Suppress("NO_PEDIA_DOC")
fun InputStream.convertToString(): String? {
    var content: String? = null
    try {
        content = this.bufferedReader().use(BufferedReader::readText)
    } catch (e: Exception) {
        Log.e("InputStreamError", e.message)
    } finally {
        this.close()
    }
    return content
}
