package com.renretix.servicecore.internal.cache

import com.renretix.servicecore.internal.utils.FileUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * Disk cache for the responses that OkHttp's cache does not keep (POST). An entry's file name
 * starts with the last path segment of its URL, so deleteIfExists("appInit") drops every appInit
 * entry.
 */
class CustomCache(private val cacheDir: File, private val fileUtils: FileUtils) {

    private fun prefix(request: Request): String {
        val body = Buffer().also { request.body()?.writeTo(it) }.readUtf8()
        val key = (request.url().toString() + body).hashCode().toString().replace('-', 'n')
        return "${request.url().pathSegments().last()}_${key}_"
    }

    /**
     * The stored response for this request when it is younger than maxAge milliseconds, else null.
     */
    fun get(request: Request, maxAge: Long): Response? {
        val file = fileUtils.listFiles(cacheDir, prefix(request))?.maxByOrNull { it.lastModified() } ?: return null
        val entry = try {
            fileUtils.readEntry(file)
        } catch (e: Exception) {
            return null
        }
        if (System.currentTimeMillis() - entry.time > maxAge) return null
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(entry.code)
            .message(entry.message)
            .body(ResponseBody.create(MediaType.parse(entry.contentType), entry.body))
            .build()
    }

    /**
     * Stores the response, replacing older entries of the request, and returns it with its body
     * still readable.
     */
    fun put(request: Request, response: Response): Response {
        val prefix = prefix(request)
        val contentType = response.body()?.contentType()
        val body = response.body()?.string() ?: ""
        fileUtils.listFiles(cacheDir, prefix)?.forEach { it.delete() }
        cacheDir.mkdirs()
        fileUtils.write(
            fileUtils.create(prefix, cacheDir),
            Entry.text(System.currentTimeMillis(), response.code(), response.message(), contentType?.toString() ?: "", body)
        )
        return response.newBuilder().body(ResponseBody.create(contentType, body)).build()
    }

    fun deleteIfExists(path: String) {
        fileUtils.listFiles(cacheDir, path)?.forEach { it.delete() }
    }
}
