/*
 * Tests that connecting a user through ChatControllerImpl sends the user's nickname only when the
 * connect call returns a user, and reports the outcome through the callback's error flag. The
 * connect helper builds the controller from stubbed use cases. ConnectUser answers with a fixed
 * result, and UpdateUser records each nickname it is asked to set. The channel lookups and push
 * registration answer nothing. The helper then blocks on a future that the callback completes, and
 * reads the recorded nicknames only after that.
 */
package com.renretix.chat.data.manager

import com.renretix.chat.data.manager.push.ParameterHelper
import com.renretix.chat.data.manager.push.PushNotificationHandler
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.RegisterPushNotificationFromOrder
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.channel.GetChannelRepoImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatControllerImplTest {

    /** Connects Ana through a chat whose connect answers [connected] (null: it failed): the nicknames sent, and the callback's error flag. */
    private fun connect(connected: UserDomain?): Pair<List<String>, Boolean> {
        // Synchronized because the controller may call updateNickName on a thread other than the
        // test's.
        val nicknames = Collections.synchronizedList(mutableListOf<String>())
        // Completed by the controller's callback. The get below blocks the test thread until then,
        // for up to five seconds, and throws a TimeoutException if the callback never runs.
        val error = CompletableFuture<Boolean>()
        val controller = ChatControllerImpl(
            object : ConnectUser {
                override fun connect(userId: String, token: String?): Deferred<UserDomain?> = CompletableDeferred(connected)
            },
            object : UpdateUser {
                // Answers with the result of add, which is true for a list, so every nickname
                // update reports success.
                override fun updateNickName(userNickname: String): Deferred<Boolean> = CompletableDeferred(nicknames.add(userNickname))
            },
            PushNotificationHandler(ParameterHelper()),
            object : GetChannelRepo {
                // Both channel lookups answer null at once.
                override suspend fun getChannel(orderId: Long): Deferred<ChannelResponse?> = CompletableDeferred(null)
                override suspend fun getChannel(orderId: Long, connectionConfiguration: GetChannelRepoImpl.ConnectionConfiguration): Deferred<ChannelResponse?> = CompletableDeferred(null)
            },
            object : RegisterPushNotificationFromOrder {
                override fun register(orderId: Long) {}
            }
        )
        controller.connectUser(UserInfo(UserDomain("Ana", "7"), "token")) { error.complete(it) }
        // The nicknames are copied only after the callback has fired, so an update made before it
        // is counted.
        return error.get(5, TimeUnit.SECONDS).let { nicknames.toList() to it }
    }

    @Test
    fun aConnectedUserGetsTheirNicknameAndAFailedConnectUpdatesNone() {
        // A connect answering Ana gives one update with her nickname and error false. A connect
        // answering null gives no update and error true.
        assertEquals(listOf("Ana") to false, connect(UserDomain("Ana", "7")))
        assertEquals(emptyList<String>() to true, connect(null))
    }
}
