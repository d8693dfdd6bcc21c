/*
 * Wraps the cart endpoints of a remote API as callback-style calls. Each public method asks
 * ApiClient for a CartData endpoint bound to one of its methods. It then wraps the resulting
 * Single in a PeYaSingleDisposable, together with an error handler, the caller's callbacks and
 * both Rx schedulers, and hands that to the TaskScheduler to run. No per-call state is kept beyond
 * the constructor dependencies, so the methods carry no required call order. Most methods report a
 * GetCartResult; order conversion and the two preorder-time calls report their own result types.
 */
package com.renretix.cart.service.repository

import com.renretix.cart.service.repository.models.AddItemToCartRequest
import com.renretix.cart.service.repository.models.CartToOrderRequest
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.cart.service.repository.models.PreOrderTimeResponse
import com.renretix.cart.service.repository.models.RemoveItemFromCartRequest
import com.renretix.cart.service.repository.models.StartCartRequest
import com.renretix.cart.service.repository.models.UpdateCartRequest
import com.renretix.cart.service.repository.models.UpdateItemIntoCartRequest
import com.renretix.cart.service.repository.service.CartData
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.CartPreorderTimeSingle
import com.renretix.models.results.CartToOrderResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.core.errors.ErrorParse
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Only apiClient is kept as a field here; the task scheduler, error handler and both Rx schedulers
 * go to RepositoryImpl and are read back through its members in every method.
 */
@Deprecated(message = "Se deberia dejar de usar esta clase y pasar a ser interna")
class CartRepository(scheduler: TaskScheduler,
                     private val apiClient: ApiClient,
                     errorHandler: ErrorHandler,
                     ioScheduler: Scheduler,
                     threadScheduler: Scheduler)
    : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Shared wiring for any call yielding a GetCartResult, using the inherited errorHandler; at
     * present only updateCartInfo goes through it.
     */
    private fun send(single: Single<GetCartResult>, success: (GetCartResult) -> Unit, error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)?) {
        // The error lambda uses a safe call, so when the caller passes no error callback a failure
        // is dropped without notice, while success must always be supplied.
        val peYaSingleDisposable = PeYaSingleDisposable(single, errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    /**
     * Sends addItemsToCartRequest for the cart identified by guid and delivers the resulting cart
     * to success.
     */
    fun addItemToCart(
            addItemsToCartRequest: AddItemToCartRequest,
            guid: String,
            success: (GetCartResult) -> Unit,
            error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null
    ) {
        // A fresh CartData endpoint is created on every call; nothing is cached between requests.
        val addItemToCart = apiClient.create(CartData::class, CartData::addItemToCart)
        val peYaSingleDisposable = PeYaSingleDisposable(addItemToCart.addItemToCart(guid,
                addItemsToCartRequest), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    fun convertCartToOrder(
            cartToOrderRequest: CartToOrderRequest,
            success: (CartToOrderResult) -> Unit,
            error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null
    ) {
        val convertCart = apiClient.create(CartData::class, CartData::convertCartToOrder)
        // This local errorHandler shadows the inherited one for this call only: it adds the known
        // errors registered for convertCartToOrder, sets CUSTOM parsing and names
        // ConvertToOrdenError as the parse type, while every other method keeps the shared
        // handler.
        val errorHandler = errorHandler.withKnownErrors(apiClient.getKnownErrors(CartData::convertCartToOrder)).setParseType(ErrorParse.CUSTOM).withTypeParse(ConvertToOrdenError::class.java)
        val peYaSingleDisposable = PeYaSingleDisposable(convertCart.convertCartToOrder(cartToOrderRequest), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    /**
     * Fetches the cart for guid without sending any change.
     */
    fun getCart(guid: String,
                success: (GetCartResult) -> Unit, error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null) {
        val getCart = apiClient.create(CartData::class, CartData::getCart)
        val peYaSingleDisposable = PeYaSingleDisposable(getCart.getCart(guid), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    @Deprecated(message = "use new version function")
    fun getPreorderTimes(guid: String,
                         success: (List<CartPreorderTimeSingle>) -> Unit,
                         error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null) {
        // Bound to CartData::getPreorderTimes, which yields a list of CartPreorderTimeSingle;
        // getTimesForPreOrder below uses the separate getPreOrderTimes endpoint and a different
        // result type.
        val getPreorderTimes = apiClient.create(CartData::class, CartData::getPreorderTimes)
        val peYaSingleDisposable = PeYaSingleDisposable(getPreorderTimes.getPreorderTimes(guid), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    /**
     * Unlike the other methods, error here has no default and is not nullable, so callers must
     * supply a failure handler; it is invoked directly rather than through a safe call.
     */
    fun getTimesForPreOrder(guid: String,
                            success: (PreOrderTimeResponse) -> Unit,
                            error: (throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit) {

        val getPreorderTimes = apiClient.create(CartData::class, CartData::getPreOrderTimes)
        val peYaSingleDisposable = PeYaSingleDisposable(getPreorderTimes.getPreOrderTimes(guid), errorHandler, { success(it) }, { e, c, z -> error(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }


    /**
     * Here guid comes first and the request second, the reverse of the add and update methods, so
     * positional callers must keep the order straight.
     */
    fun removeItemFromCart(guid: String, removeItemFromCartRequest: RemoveItemFromCartRequest,
                           success: (GetCartResult) -> Unit, error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null) {
        val removeItem = apiClient.create(CartData::class, CartData::removeItemFromCart)
        // The request is passed by parameter name, while guid stays positional.
        val peYaSingleDisposable = PeYaSingleDisposable(removeItem.removeItemFromCart(guid, removeItemFromCartRequest = removeItemFromCartRequest), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    /**
     * Takes no guid, unlike the other cart calls; the cart to start is described by
     * startCartRequest alone.
     */
    fun startCart(
            startCartRequest: StartCartRequest,
            success: (GetCartResult) -> Unit, error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null) {
        val startCart = apiClient.create(CartData::class, CartData::startCart)
        val peYaSingleDisposable = PeYaSingleDisposable(startCart.startCart(startCartRequest), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }

    /**
     * Delegates to send instead of building the disposable inline; the callbacks and handler
     * behave the same as in the other GetCartResult methods.
     */
    fun updateCartInfo(
            updateCartInfoRequest: UpdateCartRequest,
            guid: String,
            success: (GetCartResult) -> Unit, error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null) {
        // The endpoint is bound to CartData::updateCartInfo, and both of its arguments are passed
        // by name.
        val removeItem = apiClient.create(CartData::class, CartData::updateCartInfo)
        send(removeItem.updateCartInfo(
                guid = guid,
                updateCartRequest = updateCartInfoRequest), success, error)
    }

    fun updateItemIntoCart(
            updateItemIntoCartRequest: UpdateItemIntoCartRequest,
            guid: String,
            success: (GetCartResult) -> Unit,
            error: ((throwable: Throwable, code: ConnectionError, retry: Boolean) -> Unit)? = null
    ) {
        // Sends the item update for guid; success receives the whole cart as a GetCartResult, not
        // just the changed item.
        val updateItemInCart = apiClient.create(CartData::class, CartData::updateItemIntoCart)
        val peYaSingleDisposable = PeYaSingleDisposable(updateItemInCart.updateItemIntoCart(guid, updateItemIntoCartRequest), errorHandler, { success(it) }, { e, c, z -> error?.invoke(e, c, z) }, ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(peYaSingleDisposable)
    }
}
