/*
 * Robolectric tests that pin the order rules behind the user's order list, the orders carousel,
 * the order status screen, the rider chat and the review form. Each test wires a real class to a
 * small fake built here, such as a server, callback, channel service, repository or failing API.
 * It then runs any work left on the main looper and checks what the class handed back. The status
 * screen tests share one global map flag, which `loaded` sets and always restores. The other
 * dependencies come from Koin through `KoinJavaComponent.get`.
 */
package com.renretix.userorders

import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.data.remote.channel.ChannelService
import com.renretix.chat.services.repositories.channel.GetChannelRepoImpl
import com.renretix.orderstatus.view.adapter.orderscarousel.OrdersCarouselAdapter
import com.renretix.review.businesslogic.entities.ReviewOrderType
import com.renretix.review.businesslogic.managers.ReviewOrderConverter
import com.renretix.useraccount.AccountApp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.koin.java.KoinJavaComponent
import androidx.paging.PageKeyedDataSource
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.results.GetOrdersResult
import com.renretix.orderstatus.extensions.canceledOrderDescription
import com.renretix.orderstatus.extensions.cardType
import com.renretix.orderstatus.extensions.filterCompletedOrders
import com.renretix.orderstatus.extensions.isMapEnabled
import com.renretix.orderstatus.extensions.isPhoneEnabled
import com.renretix.orderstatus.extensions.orderDate
import com.renretix.orderstatus.extensions.orderInProgress
import com.renretix.orderstatus.services.dtos.Action
import com.renretix.orderstatus.services.dtos.Incident
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.Step
import com.renretix.orderstatus.services.dtos.Vendor
import com.renretix.orderstatus.utils.enums.CardType
import com.renretix.services.usermanager.update.OrdersInterface
import com.renretix.userorders.entities.UserOrder
import com.renretix.userorders.repository.State
import com.renretix.userorders.repository.UserOrdersDataSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.renretix.chat.commons.ChatProvider
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModelImpl
import com.renretix.orderstatus.services.apiclient.OrderStatusApi
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.services.repositories.flag.FlagsRepository
import com.renretix.orderstatus.services.repositories.order.OrderNetworkDataSourceImpl
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import com.renretix.orderstatus.utils.enums.OrderStatusScreenType
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse
import com.renretix.orderstatus.utils.helper.OrderStatusViewState
import com.renretix.servicecore.erros.ServiceErrorManagerImpl
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.UnknownHostException
import com.renretix.orderstatus.businesslogic.handlers.map.OrderStatusMap
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules my orders and the orders carousel rest on: the first page of a list, and which finished orders stay shown. */
@RunWith(RobolectricTestRunner::class)
class OrdersRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val app = AccountApp()

    /** The server's answer for every page asked, and the pages asked. */
    private class Server(private val answer: GetOrdersResult) : OrdersInterface {
        // Each call is recorded as "type offset limit", so a test can check the exact request, for
        // example "CONFIRMED 0 10".
        val asked = ArrayList<String>()
        // `countryId` is ignored, and every call gets the same answer, emitted once by
        // `Observable.just`.
        override fun getUserOrders(countryId: Long, offset: Int, limit: Int, type: String?): Observable<GetOrdersResult> {
            asked.add("$type $offset $limit")
            return Observable.just(answer)
        }
    }

    /**
     * Both `onResult` overloads are overridden, and each keeps the rows and the next page key. If
     * neither is called, `rows` stays null, which the error test relies on.
     */
    private class FirstPage : PageKeyedDataSource.LoadInitialCallback<Int, UserOrder>() {
        var rows: List<UserOrder>? = null
        var next: Int? = null
        override fun onResult(data: MutableList<UserOrder>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) {
            rows = data
            next = nextPageKey
        }

        override fun onResult(data: MutableList<UserOrder>, previousPageKey: Int?, nextPageKey: Int?) {
            rows = data
            next = nextPageKey
        }
    }

    /**
     * Only `orderId` is set, so the rows can be told apart by id.
     */
    private fun order(id: Long) = OrdersListData().apply { orderId = id }

    private fun firstPage(answer: GetOrdersResult): Triple<UserOrdersDataSource, FirstPage, Server> {
        val server = Server(answer)
        // Country 1 and type "CONFIRMED"; the type reaches the server as the first part of the
        // recorded request.
        val source = UserOrdersDataSource(server, CompositeDisposable(), 1, "CONFIRMED")
        val page = FirstPage()
        // The requested load size 10 becomes the limit of the first request, with placeholders
        // off.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), page)
        // Runs whatever is queued on the main looper, so a result delivered there reaches the
        // callback before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(source, page, server)
    }

    @Test
    fun theFirstPageOfOrdersStartsWithTheWidgetRowAndHandsOnTheNextOffset() {
        // The answer reports 12 orders in all but carries only 2.
        val (source, page, server) = firstPage(GetOrdersResult(total = 12, count = 2, orders = arrayListOf(order(1), order(2))))
        assertEquals(listOf("CONFIRMED 0 10"), server.asked)
        // Two orders give three rows: one CUSTOM widget row, then one ORDER_LIST row per order.
        assertEquals(listOf(UserOrder.CUSTOM, UserOrder.ORDER_LIST, UserOrder.ORDER_LIST), page.rows!!.map { it.type })
        // `drop(1)` skips the widget row, which carries no order of its own.
        assertEquals(listOf(1L, 2L), page.rows!!.drop(1).map { it.order.orderId })
        // The next key is the offset 0 plus the limit 10, not the 2 orders received.
        assertEquals(10, page.next)
        assertEquals(12, source.getTotal())
        assertEquals(State.DONE, source.state.value)
    }

    @Test
    fun anEmptyFirstPageHasNoWidgetRowAndAnAnswerWithoutOrdersIsAnError() {
        // No orders give no rows at all, not even the widget row.
        assertEquals(emptyList<UserOrder>(), firstPage(GetOrdersResult(total = 0, count = 0, orders = arrayListOf())).second.rows)

        // A null order list never reaches the callback, so `rows` stays null and the state becomes
        // ERROR.
        val (source, page, _) = firstPage(GetOrdersResult(total = 0, count = 0, orders = null))
        assertNull(page.rows)
        assertEquals(State.ERROR, source.state.value)
    }

    /**
     * The id is the state's length: 11, 9 or 7. With null there are no actions; true or false
     * gives one RIDER_REVIEW action with that activation.
     */
    private fun finished(state: String, riderReview: Boolean?, business: String = "RESTAURANT") =
        Order(id = state.length.toLong(), state = state, business = business,
            actions = riderReview?.let { listOf(Action(activated = it, code = "RIDER_REVIEW")) } ?: emptyList())

    @Test
    fun aDeliveredOrderStaysInTheCarouselOnlyWhileItsRiderCanBeReviewed() {
        val underWay = finished("IN_PROGRESS", null)
        val toReview = finished("COMPLETED", true)
        val reviewed = finished("COMPLETED", false)
        val noAction = finished("COMPLETED", null)
        val cancelled = finished("ABORTED", null)
        // Completed orders stay only with an activated RIDER_REVIEW action. The reviewed and
        // no-action ones are dropped, and the rest keep their order.
        assertEquals(listOf(underWay, toReview, cancelled), listOf(underWay, toReview, reviewed, noAction, cancelled).filterCompletedOrders())

        // Each order's state and review action pick its card: in progress, rider review, or
        // cancelled.
        assertEquals(CardType.ORDER_IN_PROGRESS.type, underWay.cardType)
        assertEquals(CardType.RIDER_REVIEW.type, toReview.cardType)
        assertEquals(CardType.CANCELED_ORDER.type, cancelled.cardType)
    }

    /** An order's status with its steps done up to the one in progress. */
    private fun status(current: String, phones: List<String> = listOf("29001234"), incident: String? = null, actions: List<Action> = emptyList()): OrderStatusResponse {
        // Steps before `current` are COMPLETED, `current` is IN_PROGRESS and later ones are
        // PENDING. For "PICKED_UP" that gives COMPLETED, COMPLETED, IN_PROGRESS, PENDING. An
        // unknown code has index -1, so every step is PENDING.
        val codes = listOf("QUEUED", "CONFIRMED", "PICKED_UP", "DELIVERED")
        val steps = codes.mapIndexed { i, code ->
            val state = when {
                i < codes.indexOf(current) -> "COMPLETED"
                code == current -> "IN_PROGRESS"
                else -> "PENDING"
            }
            // Pending steps get an empty date. Step i gets minute 1i, so QUEUED is 20:10 and
            // CONFIRMED is 20:11. Only the current step carries the incident.
            Step(code = code, state = state, date = if (state == "PENDING") "" else "2024-11-02T20:1${i}:00+0000",
                incidents = if (code == current && incident != null) listOf(Incident(incident)) else emptyList())
        }
        // The order itself is always IN_PROGRESS and OWN_DELIVERY. Tests change these with `copy`.
        return OrderStatusResponse(state = "IN_PROGRESS", type = "OWN_DELIVERY", steps = steps, vendor = Vendor(name = "La Pizzería del Puerto", phones = phones), actions = actions)
    }

    @Test
    fun theStatusScreenOffersTheShopsPhoneOnlyOnceTheShopHasTheOrderAndTheMapOnlyWhenItsActionIsOn() {
        // The phone is off while QUEUED and on from CONFIRMED, but only with at least one phone
        // number.
        assertFalse(status("QUEUED").isPhoneEnabled())
        assertTrue(status("CONFIRMED").isPhoneEnabled())
        assertFalse(status("CONFIRMED", phones = emptyList()).isPhoneEnabled())

        // The map needs a TRACKING_MAP action that is activated; with no action or an inactive one
        // it stays off.
        assertFalse(status("CONFIRMED").isMapEnabled())
        assertFalse(status("PICKED_UP", actions = listOf(Action(activated = false, code = "TRACKING_MAP"))).isMapEnabled())
        assertTrue(status("PICKED_UP", actions = listOf(Action(activated = true, code = "TRACKING_MAP"))).isMapEnabled())
    }

    @Test
    fun theStatusReadsTheOrdersDateFromItsFirstStepAndACancellationFromTheStepItStoppedAt() {
        val stopped = status("CONFIRMED", incident = "The shop is closed")
        // The date comes from QUEUED, the first step (i = 0, minute 10), not from the step in
        // progress.
        assertEquals("2024-11-02T20:10:00+0000", stopped.orderDate)
        assertEquals("The shop is closed", stopped.canceledOrderDescription)
        // The order state, the current step's code and the delivery type, joined by commas.
        assertEquals("IN_PROGRESS,CONFIRMED,OWN_DELIVERY", stopped.orderInProgress)
        // With no incident the description is empty rather than null.
        assertEquals("", status("PICKED_UP").canceledOrderDescription)
    }

    @Test
    fun aLoneOrderCardTakesTheWholeWidthWhileSeveralLeaveTheNextOneShowing() {
        // A parent for `onCreateViewHolder` to inflate the card against.
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // A fresh adapter per call. It reads the width set on the layout params of a holder for
        // the first item's view type.
        fun width(vararg orders: Order) = OrdersCarouselAdapter().run {
            init(orders.toList())
            onCreateViewHolder(parent, getItemViewType(0)).itemView.layoutParams.width
        }
        val one = width(finished("IN_PROGRESS", null))
        val two = width(finished("IN_PROGRESS", null), finished("COMPLETED", true))
        // Both widths must be positive pixel sizes, which rules out `MATCH_PARENT` (-1) and
        // `WRAP_CONTENT` (-2). The single card must be the wider one. The message shows both
        // widths on failure.
        assertTrue("$one $two", one > two && two > 0)
    }

    @Test
    fun theReviewSentCarriesEachCategorysScoreAndTheirAverage() {
        val converter = KoinJavaComponent.get(ReviewOrderConverter::class.java)
        val rows = converter.generateDefaultListReviewOrder()
        // The default rows count as incomplete until FOOD, SPEED and SERVICE all have a score.
        assertFalse(converter.isTheCompleteReview(rows))
        rows.first { it.type == ReviewOrderType.FOOD }.score = 4
        rows.first { it.type == ReviewOrderType.SPEED }.score = 5
        assertFalse(converter.isTheCompleteReview(rows))
        rows.first { it.type == ReviewOrderType.SERVICE }.score = 5
        assertTrue(converter.isTheCompleteReview(rows))
        val body = converter.getOrderReviewDT(rows, "Hot and on time", "push")
        // The scores pass through by category: FOOD 4, SPEED 5, SERVICE 5.
        assertEquals(listOf(4, 5, 5), listOf(body.food, body.speed, body.service))
        // 14 / 3, with its fraction.
        assertEquals(14.0 / 3, body.generalScore, 0.0)
        assertEquals("Hot and on time", body.description)
    }

    /** A channel service that answers each call with the next of its answers. */
    private class Channels(vararg answers: ChannelResponse?) : ChannelService {
        /**
         * Answers are taken in the given order; a call past the last one throws from
         * `removeAt(0)`.
         */
        private val left = answers.toMutableList()
        var asked = 0
        /**
         * Already completed, so `await` returns at once.
         */
        override fun getChannel(orderId: Long): Deferred<ChannelResponse?> {
            asked++
            return CompletableDeferred(left.removeAt(0))
        }
    }

    @Test
    fun theRiderChatsChannelIsAskedAgainOnceWhenItIsNotReadyThenGivenUp() = runBlocking {
        val channel = ChannelResponse("order-880009", "424242")
        // A null first answer counts as not ready. With the default configuration the repository
        // asks once more and returns the channel from the second call.
        val late = Channels(null, channel)
        assertEquals(channel, GetChannelRepoImpl(late).getChannel(880009L).await())
        assertEquals(2, late.asked)

        val never = Channels(null, null, channel)
        // With configuration (2, 10L), two null answers end the attempts with null, and the third
        // answer is never taken.
        assertNull(GetChannelRepoImpl(never).getChannel(880009L, GetChannelRepoImpl.ConnectionConfiguration(2, 10L)).await())
        assertEquals(2, never.asked)

        val first = Channels(channel)
        // A channel on the first call means no second call.
        assertEquals(channel, GetChannelRepoImpl(first).getChannel(880009L).await())
        assertEquals(1, first.asked)
    }

    /** The status service's answer to every order asked. */
    private class StatusOf(private val answer: OrderStatusResponse) : OrderRepository {
        /**
         * Only `getOrderStatus` answers. Any other call throws `AssertionError`, so a test fails
         * if the model makes it.
         */
        override fun enableMockMode(enableMockMode: Boolean) = Unit
        override suspend fun getCurrentOrders(userId: Long?): OrderStatusServiceResponse<List<Order>> = throw AssertionError("not asked")
        override suspend fun getOrderStatus(orderId: Long): OrderStatusServiceResponse<OrderStatusResponse> = OrderStatusServiceResponse.Success(answer)
        override suspend fun getOrderTracking(orderId: Long): OrderStatusServiceResponse<OrderTrackingResponse> = throw AssertionError("not asked")
    }

    /**
     * Every flag reads false: no chat, courier status, connection error or new review flows.
     */
    private object FlagsOff : FlagsRepository {
        override suspend fun isChatEnable() = false
        override suspend fun isCourierOrderStatusEnabled() = false
        override suspend fun isErrorConnectionEnabled() = false
        override suspend fun isNewVerticalsReview() = false
        override fun enableMockMode(enableMockMode: Boolean) = Unit
    }

    /** The status screen's model once it has loaded the order 880009 with that answer, the status map's flag as given. */
    private fun loaded(answer: OrderStatusResponse, mapFlag: Boolean): OrderStatusViewModelImpl {
        // The map flag is global state. It is saved here and put back in `finally`, so one test's
        // value cannot leak into the next even if loading throws.
        val was = OrderStatusFlagState.isOrderStatusMapEnabled
        OrderStatusFlagState.isOrderStatusMapEnabled = mapFlag
        try {
            // The repository and flags are the fakes above; every other dependency comes from
            // Koin.
            return OrderStatusViewModelImpl(StatusOf(answer), FlagsOff, KoinJavaComponent.get(com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandler::class.java),
                KoinJavaComponent.get(com.renretix.logger.businesslogic.report.ReportHandlerInterface::class.java),
                KoinJavaComponent.get(com.renretix.orderstatus.utils.helper.TimerCounter::class.java),
                KoinJavaComponent.get(com.renretix.orderstatus.businesslogic.handlers.placeholder.OrderStatusPlaceholder::class.java),
                KoinJavaComponent.get(ChatProvider::class.java),
                KoinJavaComponent.get(com.renretix.commons.orders.OrderStatusNotificationHandler::class.java)).apply {
                // The order id must be set before `getOrderStatus`, which asks the repository for
                // that id.
                orderId = 880009L
                getOrderStatus()
                // Runs the queued load while the flag is still set, so the returned model has
                // finished loading.
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            OrderStatusFlagState.isOrderStatusMapEnabled = was
        }
    }

    @Test
    fun theStatusShowsARidersOrderOnTheMapSheetOnlyWithTheMapFlagAndAnyOtherOrderInTheFormWithItsDeliveryInfo() {
        // A rider's order (OWN_DELIVERY, PICKED_UP) with the flag on gets the bottom sheet and the
        // chat card. The shared `ChatProvider` is handed the order id.
        val riders = loaded(status("PICKED_UP"), mapFlag = true)
        assertEquals(OrderStatusViewState.LoadOrderStatusBottomSheet, riders.orderStatusViewState.value)
        assertTrue(riders.isSheetForm && riders.hasLoadedData)
        assertEquals(true, riders.showChatCard.value)
        assertEquals(880009L, KoinJavaComponent.get(ChatProvider::class.java).orderId)

        // The same order with the flag off falls back to the form but keeps the chat card.
        val noMap = loaded(status("PICKED_UP"), mapFlag = false)
        assertEquals(OrderStatusViewState.LoadOrderStatusForm, noMap.orderStatusViewState.value)
        assertEquals(true, noMap.showChatCard.value)

        // A VENDOR_DELIVERY order gets the form with delivery info and no chat card, even with the
        // map flag on.
        val shops = loaded(status("CONFIRMED").copy(type = "VENDOR_DELIVERY"), mapFlag = true)
        assertEquals(OrderStatusViewState.LoadOrderStatusForm, shops.orderStatusViewState.value)
        assertEquals(true, shops.showDeliveryInfo.value)
        assertEquals(false, shops.showChatCard.value)
        assertTrue(shops.hasLoadedData)
    }

    @Test
    fun aCancelledOrdersStatusShowsWhyAndIsNotRefreshedLater() {
        // The canceled-order error screen, described by the incident on the step it stopped at.
        // `hasLoadedData` stays false and the loading view is off.
        val cancelled = loaded(status("CONFIRMED", incident = "The shop is closed").copy(state = "ABORTED"), mapFlag = true)
        assertEquals(OrderStatusViewState.LoadOrderStatusError(OrderStatusScreenType.SCREEN_TYPE_CANCELED_ORDER), cancelled.orderStatusViewState.value)
        assertEquals("The shop is closed", cancelled.screenInfoUi.value!!.description)
        assertFalse(cancelled.hasLoadedData)
        assertEquals(false, cancelled.showLoadingView.value)
    }

    /** The status API failing every call with that exception. */
    private class Failing(private val failure: Throwable) : OrderStatusApi {
        /**
         * Every call throws the given failure, so the data source's error mapping is all that is
         * tested.
         */
        override suspend fun getOrderStatus(orderId: Long): OrderStatusResponse = throw failure
        override suspend fun getOrderTracking(orderId: Long): OrderTrackingResponse = throw failure
        override suspend fun getCurrentOrders(userId: Long?): List<Order> = throw failure
    }

    @Test
    fun aStatusCallWithoutNetworkIsToldApartFromAServiceRefusal() = runBlocking {
        // `UnknownHostException` maps to NoInternetConnection, for the status call and for the
        // current orders call alike.
        val offline = OrderNetworkDataSourceImpl(Failing(UnknownHostException("no route")), ServiceErrorManagerImpl())
        assertTrue(offline.getOrderStatus(880009L) is OrderStatusServiceResponse.NoInternetConnection)
        assertTrue(offline.getCurrentOrders(424242L) is OrderStatusServiceResponse.NoInternetConnection)

        // A 404 response whose JSON body has a "code" field, wrapped the way Retrofit reports HTTP
        // errors.
        val notFound = HttpException(retrofit2.Response.error<Any>(404, ResponseBody.create(MediaType.get("application/json"), """{"code":"ORDER_NOT_FOUND"}""")))
        val refused = OrderNetworkDataSourceImpl(Failing(notFound), ServiceErrorManagerImpl()).getOrderTracking(880009L)
        // The response's text becomes the failure message if the type does not match.
        assertTrue(refused.toString(), refused is OrderStatusServiceResponse.Failed)
        // The HTTP status becomes `internalCode`, and the body's "code" becomes the message.
        assertEquals(404, (refused as OrderStatusServiceResponse.Failed).error.internalCode)
        assertEquals("ORDER_NOT_FOUND", refused.error.message)
    }

    @Test
    fun theRidersMarkerCrossesTheNewPointsInTwentyNineSecondsHoweverManyThereAre() {
        // Built without its map: the rule needs none, and the map needs Google's services started.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // `allocateInstance` makes the object without running any constructor, so all its fields
        // keep their default values.
        val map = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, OrderStatusMap::class.java)
        // The method is private, so it is opened for reflection. It takes the number of new points
        // as an `Int`.
        val time = OrderStatusMap::class.java.getDeclaredMethod("getCourierAnimationTime", Int::class.java).apply { isAccessible = true }
        // Each point's share of the 29 seconds; with no point, the whole of them.
        assertEquals(listOf(29000, 7250, 29000), listOf(1, 4, 0).map { time.invoke(map, it) })
    }
}
