package com.renretix.servicecore.internal.cache

import java.io.BufferedReader

/**
 * One cached response as CustomCache stores it: the time it was saved, status code, message and
 * content type, one a line, then the body.
 */
class Entry(reader: BufferedReader) {

    val time: Long
    val code: Int
    val message: String
    val contentType: String
    val body: String

    init {
        reader.use {
            time = it.readLine().toLong()
            code = it.readLine().toInt()
            message = it.readLine()
            contentType = it.readLine()
            body = it.readText()
        }
    }

    companion object {
        fun text(time: Long, code: Int, message: String, contentType: String, body: String) =
            "$time\n$code\n$message\n$contentType\n$body"
    }
}
