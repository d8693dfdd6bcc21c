/*
 * Checks cardFormat on an EditText and the rounded-corner options RequestGlide builds. The Glide
 * tests read RequestGlide's private request field by reflection as BaseRequestOptions. They then
 * compare or run its Bitmap transformation.
 */
package com.renretix.baseui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.renretix.R
import com.renretix.baseui.imageloader.Transformation
import com.renretix.baseui.imageloader.implementations.RequestGlide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aCardNumberFieldGroupsTheDigitsInFours() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        // The 16 digits are appended one at a time, as typing would, so the formatter works as the
        // text grows and ends with four groups of four separated by spaces.
        field.cardFormat()
        "4111111111111111".forEach { field.append(it.toString()) }
        assertEquals("4111 1111 1111 1111", field.text.toString())
    }

    @Test
    fun roundedCornersTakeTheRadiusTheCallerNames() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val request = RequestGlide(context)
        request.data("https://images.example/banner.png").withRoundedCorners(R.dimen.dimen_16dp)
        // Reflection reaches the options object that RequestGlide keeps in a private field.
        val options = RequestGlide::class.java.getDeclaredField("request").apply { isAccessible = true }.get(request) as BaseRequestOptions<*>
        // The expected radius is the 16dp dimension in pixels, truncated to an Int by toInt.
        val radius = context.resources.getDimension(R.dimen.dimen_16dp).toInt()
        // Each side holds one Bitmap transformation, and the comparison checks that RoundedCorners
        // was built with the expected radius.
        assertEquals(RequestOptions().transforms(RoundedCorners(radius)).transformations[Bitmap::class.java], options.transformations[Bitmap::class.java])
    }

    @Test
    fun aCustomTransformationIsStillAppliedWhenTheCornersAreRoundedToo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var applied = false
        val request = RequestGlide(context)
        // Inside build, the custom transform is set first and the rounded corners second.
        request.data("https://images.example/banner.png").build {
            transform(object : Transformation {
                override val id = "marker"
                override fun transform(toTransform: Bitmap) = toTransform.also { applied = true }
            })
            withRoundedCorners(R.dimen.dimen_16dp)
        }
        val options = RequestGlide::class.java.getDeclaredField("request").apply { isAccessible = true }.get(request) as BaseRequestOptions<*>
        @Suppress("UNCHECKED_CAST")
        val bitmaps = options.transformations[Bitmap::class.java] as com.bumptech.glide.load.Transformation<Bitmap>
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)

        // Runs the stored transformation on a 64x64 bitmap with the app's bitmap pool; applied
        // turns true only if the custom one is reached.
        bitmaps.transform(context, BitmapResource(bitmap, Glide.get(context).bitmapPool), 64, 64)

        assertTrue(applied)
    }
}
