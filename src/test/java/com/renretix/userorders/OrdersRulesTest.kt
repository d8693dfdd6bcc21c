package com.renretix.userorders

import android.os.Looper
import androidx.paging.PageKeyedDataSource
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.results.GetOrdersResult
import com.renretix.orderstatus.extensions.cardType
import com.renretix.orderstatus.extensions.filterCompletedOrders
import com.renretix.orderstatus.services.dtos.Action
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.utils.enums.CardType
import com.renretix.services.usermanager.update.OrdersInterface
import com.renretix.userorders.entities.UserOrder
import com.renretix.userorders.repository.State
import com.renretix.userorders.repository.UserOrdersDataSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules my orders and the orders carousel rest on: the first page of a list, and which finished orders stay shown. */
@RunWith(RobolectricTestRunner::class)
class OrdersRulesTest {

    /** The server's answer for every page asked, and the pages asked. */
    private class Server(private val answer: GetOrdersResult) : OrdersInterface {
        val asked = ArrayList<String>()
        override fun getUserOrders(countryId: Long, offset: Int, limit: Int, type: String?): Observable<GetOrdersResult> {
            asked.add("$type $offset $limit")
            return Observable.just(answer)
        }
    }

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

    private fun order(id: Long) = OrdersListData().apply { orderId = id }

    private fun firstPage(answer: GetOrdersResult): Triple<UserOrdersDataSource, FirstPage, Server> {
        val server = Server(answer)
        val source = UserOrdersDataSource(server, CompositeDisposable(), 1, "CONFIRMED")
        val page = FirstPage()
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), page)
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(source, page, server)
    }

    @Test
    fun theFirstPageOfOrdersStartsWithTheWidgetRowAndHandsOnTheNextOffset() {
        val (source, page, server) = firstPage(GetOrdersResult(total = 12, count = 2, orders = arrayListOf(order(1), order(2))))
        assertEquals(listOf("CONFIRMED 0 10"), server.asked)
        assertEquals(listOf(UserOrder.CUSTOM, UserOrder.ORDER_LIST, UserOrder.ORDER_LIST), page.rows!!.map { it.type })
        assertEquals(listOf(1L, 2L), page.rows!!.drop(1).map { it.order.orderId })
        assertEquals(10, page.next)
        assertEquals(12, source.getTotal())
        assertEquals(State.DONE, source.state.value)
    }

    @Test
    fun anEmptyFirstPageHasNoWidgetRowAndAnAnswerWithoutOrdersIsAnError() {
        assertEquals(emptyList<UserOrder>(), firstPage(GetOrdersResult(total = 0, count = 0, orders = arrayListOf())).second.rows)

        val (source, page, _) = firstPage(GetOrdersResult(total = 0, count = 0, orders = null))
        assertNull(page.rows)
        assertEquals(State.ERROR, source.state.value)
    }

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
        assertEquals(listOf(underWay, toReview, cancelled), listOf(underWay, toReview, reviewed, noAction, cancelled).filterCompletedOrders())

        assertEquals(CardType.ORDER_IN_PROGRESS.type, underWay.cardType)
        assertEquals(CardType.RIDER_REVIEW.type, toReview.cardType)
        assertEquals(CardType.CANCELED_ORDER.type, cancelled.cardType)
    }
}
