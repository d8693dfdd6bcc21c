/*
 * Thin instance wrappers over file and URI calls used around cache files and cache entries.
 */
package com.renretix.servicecore.internal.utils

import android.net.Uri

import com.renretix.servicecore.internal.cache.Entry

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class FileUtils {
    /**
     * Matches names by case-insensitive prefix, and gives null when dir is not a directory or
     * cannot be read.
     */
    fun listFiles(dir: File, filename: String): Array<out File>? =
            dir.listFiles { _, name ->
                name.startsWith(filename, ignoreCase = true)
            }

    /**
     * With a null suffix the file gets ".tmp", and the prefix must be at least three characters or
     * createTempFile throws.
     */
    fun create(filename: String, cacheDir: File): File =
            File.createTempFile(filename, null, cacheDir)

    fun write(file: File, text: String) =
            file.writeText(text)

    fun readBytes(file: File): ByteArray =
            file.readBytes()

    fun parse(url: String): Uri? =
            Uri.parse(url)

    /**
     * The opened reader is handed to Entry and is not closed here.
     */
    fun readEntry(file: File): Entry =
            Entry(BufferedReader(InputStreamReader(FileInputStream(file))))
}
