/*
 * Saves and restores one Java-serialized object per app-private file through a weakly held
 * Context. Read and write catch I/O errors and only print or log them; a missing, unreadable or
 * undeserializable file makes a read return null instead of throwing.
 */
package com.renretix.home.utils

import android.content.Context
import android.util.Log

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference

@Suppress("TooGenericExceptionCaught", "SwallowedException", "NestedBlockDepth")
public class LocalPersistence(context: Context) {

    /**
     * Weak so this helper doesn't keep the Context alive; once it has been collected, reads return
     * null.
     */
    private val context = WeakReference(context)

    public fun <T> readObjectFromFile(
        filename: String,
    ): T? {
        var result: T? = null
        var inputStream: ObjectInputStream? = null
        var fileInputStream: FileInputStream? = null

        try {
            fileInputStream = context.get()?.openFileInput(filename) ?: return null
            inputStream =
                ObjectInputStream(fileInputStream)
            // The cast is unchecked because of generic erasure, so a stored object of another type
            // fails only where the caller uses it.
            result = inputStream.readObject() as T
        } catch (e: FileNotFoundException) {
            // Nothing has been stored under this name yet
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                fileInputStream?.close()
            } catch (e: IOException) {
                Log.e(this::class.java.simpleName, e.message)
            }
        }
        return result
    }

    public fun <T> writeObjectToFile(obj: T, filename: String) {
        var outputStream: ObjectOutputStream? = null
        try {
            // MODE_PRIVATE replaces any existing file of that name rather than appending to it.
            val fileOutputStream = context.get()?.openFileOutput(filename, Context.MODE_PRIVATE)
            outputStream = ObjectOutputStream(fileOutputStream)
            outputStream.writeObject(obj)
            fileOutputStream?.fd?.sync()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the object stream also flushes it and closes the file stream beneath it.
                outputStream?.close()
            } catch (e: IOException) {
                Log.e(this::class.java.simpleName, e.message)
            }
        }
    }
}
