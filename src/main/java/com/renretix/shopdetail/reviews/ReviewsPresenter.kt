/*
 * Loads a shop's reviews ten at a time and pushes each page to the view. init stores the shop
 * data, records a tracking event and subscribes to the event bus. start attaches the view and has
 * it build its adapter, and invokeGetReviews then fetches from the current offset. The loading and
 * moreItemsLeft flags are shared by the network callback, loadMore and the bus subscriber:
 * loadMore skips while a request is pending and stops after an empty page. dropView detaches the
 * view, clears scheduled tasks and ends the bus subscription.
 */
package com.renretix.shopdetail.reviews

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Review
import com.renretix.models.results.GetReviewsByRestaurantIDResult
import com.renretix.presenters.BaseErrorCallback
import com.renretix.reviewtracking.ReviewContextWrapper
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.services.core.RxBus
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shopdetail.api.ReviewsConnectionManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

class ReviewsPresenter @Inject constructor(session: Session, taskScheduler: TaskScheduler, private val reviewContextWrapper: ReviewContextWrapper) :
    BasePresenter(session, taskScheduler), ReviewsContract.Presenter, BaseErrorCallback {

    private val managerProvider: ConnectionManagerProvider by KoinJavaComponent.inject(ConnectionManagerProvider::class.java)
    /**
     * Reading managerProvider here resolves the Koin dependency as soon as the presenter is
     * constructed.
     */
    private val connectionManager: ReviewsConnectionManager = managerProvider.reviewsConnectionManager
    private var view: ReviewsContract.View? = null
    private var moreItemsLeft = true
    /**
     * Offset of the next page, which grows by 10 after each non-empty page.
     */
    private var index = 0
    /**
     * Page size sent with each request; a page of at least this many reviews turns on the adapter
     * footer.
     */
    private val max = 10
    private val minLength = 1
    private var shopId = -1L
    private var validReviewsCount = 0
    private var generalScore = 0.0
    private var loading = false
    private var hasNoComments = false
    private var rxBusSubscription: Disposable? = null

    /**
     * After this, every view call made from callbacks is a no-op because view is null.
     */
    override fun dropView() {
        view = null
        taskScheduler.clear()
        unsucribeRxBus()
    }

    override fun init(shopId: Long, validReviewsCount: Int, generalScore: Double) {
        this.shopId = shopId
        this.validReviewsCount = validReviewsCount
        this.generalScore = generalScore
        trackReviewLoaded(shopId)
        subscribeRxBus()
    }

    override fun invokeGetReviews(shopId: Long) {
        // index is the current offset. Failures show a dialog and clear loading so a later
        // loadMore can ask again. The first page is loading too: loadMore asks for no page until it arrives.
        loading = true
        taskScheduler.add(connectionManager.getReviews(shopId, max, index, minLength, object : ConnectionCallbackWrapper<GetReviewsByRestaurantIDResult>(this) {
            override fun serviceDidFail(connectionError: ConnectionError) {
                loading = false
                view?.showErrorDialog()
            }

            override fun serviceDidSuccess(response: GetReviewsByRestaurantIDResult) {
                processReviews(response)
            }
        }))
    }

    override fun loadMore() {
        // Both the scroll listener and bus events come through here; for example, while the first
        // page is still pending, loading is true and a scroll event does nothing.
        if (!loading && moreItemsLeft) {
            loading = true
            invokeGetReviews(shopId)
        }
    }

    override fun processUnavailableError() {
        view?.processUnavailableError()
    }

    override fun start(view: ReviewsContract.View) {
        this.view = view
        view.createAdapter(validReviewsCount, generalScore)
    }

    private fun processReviews(result: GetReviewsByRestaurantIDResult) {
        // A null list and an empty list are handled the same way.
        val hasAnyReviewsToShow = result.reviews != null && !result.reviews.isEmpty()
        when {
            hasAnyReviewsToShow -> {
                // Example: 10 reviews at index 0 are shown with the footer and move index to 10. 4
                // reviews are shown without the footer and also move index to 10. Paging then
                // stops only when the next request comes back empty.
                view?.setAdapter(result.reviews, result.reviews.size >= max)
                index += 10
                loading = false
            }
            // An empty or missing page while the shop reports reviews ends paging without showing
            // the empty state.
            validReviewsCount > 0 -> {
                view?.setAdapter(result.reviews ?: ArrayList(), false)
                moreItemsLeft = false
            }
            // Reached only when the shop reports no valid reviews: an empty first page shows the
            // empty state and leaves moreItemsLeft true.
            index == 0 -> {
                view?.hideComments()
                hasNoComments = true
            }
            else -> {
                // A later empty page with no reported reviews ends paging in the same way as the
                // validReviewsCount branch.
                view?.setAdapter(result.reviews ?: ArrayList(), false)
                moreItemsLeft = false
            }
        }
        // Clears loading on every branch, including the ones that end paging.
        loading = false
    }

    private fun subscribeRxBus() {
        // Any Review posted on the bus asks for the next page; other events are ignored.
        rxBusSubscription = RxBus.getInstance().toObserverable().subscribe(object : Consumer<Any> {
            override fun accept(o: Any) {
                if (o is Review) {
                    loadMore()
                }
            }
        })
    }

    private fun trackReviewLoaded(shopId: Long) {
        reviewContextWrapper.trackReviewLoaded(shopId.toString())
    }

    /**
     * Does nothing if subscribeRxBus never ran.
     */
    private fun unsucribeRxBus() {
        rxBusSubscription?.dispose()
    }
}
