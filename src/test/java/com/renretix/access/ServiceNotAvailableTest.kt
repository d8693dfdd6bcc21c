package com.renretix.access

import android.app.Activity
import com.renretix.R
import com.renretix.activities.ServiceNotAvailableActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ServiceNotAvailableTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aServiceAnswering503OpensTheUnavailableScreenWhichGoesBackWithOk() {
        var callbackRan = false
        KoinJavaComponent.get(ErrorHandler::class.java).handle(
            HttpException(Response.error<Any>(503, ResponseBody.create(null, "{}"))), { _, _, _ -> callbackRan = true }, false)

        val screen = awaitStart(ServiceNotAvailableActivity::class.java)!!
        val activity = Robolectric.buildActivity(ServiceNotAvailableActivity::class.java, screen).setup().get()
        activity.findViewById<android.view.View>(R.id.buttonGoBack).performClick()

        assertTrue(!callbackRan && activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
