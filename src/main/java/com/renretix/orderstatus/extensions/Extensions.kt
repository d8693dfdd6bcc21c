/*
 * Standalone helpers for launching coroutines, turning a bitmap grey and converting dp-style
 * integers to pixels; none share state.
 */
package com.renretix.orderstatus.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) {
    // The block runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
    viewModelScope.launch { block() }
}

fun scheduleCoroutine(repeatIndefinitely: Boolean, delayMillis: Long = 0, repeatMillis: Long = 0, action: () -> Unit): Job =
    GlobalScope.launch {
        delay(delayMillis)
        // With repeatMillis zero or less the action runs once. Otherwise, with delayMillis 1000
        // and repeatMillis 5000, it runs at about 1s, 6s, 11s plus its own run time, or once if
        // repeatIndefinitely is false.
        if (repeatMillis > 0) {
            do {
                action()
                delay(repeatMillis)
            } while (repeatIndefinitely)
        } else {
            action()
        }
    }

const val BITMAP_LEFT = 0f
const val BITMAP_TOP = 0f
const val ZERO_SATURATION = 0f

fun Bitmap.toGreyScale(): Bitmap {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // The grey copy is drawn into a new bitmap of the same size and config, leaving the source
    // unchanged.
    val bitmapResult = Bitmap.createBitmap(width, height, config)
    val canvasResult = Canvas(bitmapResult)
    colorMatrix.setSaturation(ZERO_SATURATION)
    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    canvasResult.drawBitmap(this, BITMAP_LEFT, BITMAP_TOP, paint)
    return bitmapResult
}

/**
 * Scales by the system display density and truncates, so 10 at density 2.625 gives 26.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
