/*
 * A ViewModel that handles one-tap adds to the cart from a restaurant product list and reports
 * progress through two LiveData streams. Each tap is gated by enableOneClick and by the shop's
 * state. A product with no options is added directly; any other product produces a navigation
 * event to the detail screen. Successful adds wait in pendingNotify until resumeTransactions
 * flushes them. Products opened in detail go into productIds and are re-read from the cart after
 * updateCurrentProduct. saveCartState takes a cart snapshot that updateCartState later compares
 * against.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.detail.businesslogic.extensions.isClosedWithoutPreOrder
import com.renretix.detail.businesslogic.usecases.AddProductUseCase
import com.renretix.detail.businesslogic.usecases.FindShopById
import com.renretix.detail.businesslogic.usecases.GetAllProductOptionsUseCase
import com.renretix.detail.businesslogic.usecases.GetCartStateUseCase
import com.renretix.detail.businesslogic.usecases.TrackAddToCartUseCase
import com.renretix.detail.entities.domain.Product
import com.renretix.detail.entities.ui.Event
import com.renretix.detail.entities.ui.OneClickAction
import com.renretix.detail.entities.ui.OneClickAction.Complete
import com.renretix.detail.entities.ui.OneClickAction.Error
import com.renretix.detail.entities.ui.OneClickAction.Loading
import com.renretix.detail.entities.ui.OneClickAction.Track
import com.renretix.detail.entities.ui.OneClickAction.UpdateCart
import com.renretix.detail.entities.ui.OneClickAction.UpdateItems
import com.renretix.detail.entities.ui.ProductDetailUiModel
import com.renretix.detail.entities.ui.ProductListUiModel
import com.renretix.models.cart.data.CartState
import com.renretix.models.models.shopping.product.asOriginal
import kotlinx.coroutines.launch

class RestaurantShopDetailViewModel(
    private val getProductOptionsUseCases: GetAllProductOptionsUseCase,
    private val addProductUseCases: AddProductUseCase,
    private val getCartStateUseCase: GetCartStateUseCase,
    private val tackAddToCartUseCase: TrackAddToCartUseCase,
    private val findShopById: FindShopById,
) : ViewModel() {
    private val _navigateToDetail: MutableLiveData<Event<ProductDetailUiModel>> = MutableLiveData()
    val navigateToDetail: LiveData<Event<ProductDetailUiModel>> = _navigateToDetail

    private val _onClickAction: MutableLiveData<OneClickAction> = MutableLiveData()
    val onClickAction: LiveData<OneClickAction> = _onClickAction

    /**
     * Keyed by product id, so a second add of the same product replaces the earlier Complete
     * instead of adding another entry.
     */
    private val pendingNotify: LongSparseArray<Complete> = LongSparseArray()
    /**
     * Ids of products sent to the detail screen; drained by fetchProductsQuantity.
     */
    private val productIds: MutableList<Long> = mutableListOf()
    private var enableOneClick: Boolean = false

    /**
     * True while a detail navigation is outstanding; only updateCurrentProduct resets it.
     */
    private var navigate: Boolean = false
    private fun asDomainModel(product: ProductListUiModel) = Product(
        id = product.id,
        shopId = product.shopId,
        data = product.menuProduct.asOriginal()
    )

    /**
     * Must finish before updateCartState runs, otherwise the snapshot is null and updateCartState
     * reports an empty items list.
     */
    fun saveCartState() {
        if (!enableOneClick) return

        viewModelScope.launch {
            savedCartState = getCartStateUseCase(true)
        }
    }

    /**
     * Posts totals only, with no per-product items.
     */
    private fun refreshCart() {
        if (!enableOneClick) return

        viewModelScope.launch {
            val state = getCartStateUseCase()
            _onClickAction.value = UpdateCart(
                total = state.total,
                itemsQuantity = state.itemQuantity,
                currency = state.currency
            )
        }
    }

    private fun setPending(action: Complete) {
        pendingNotify.put(action.productId, action)
    }

    fun removePending(productId: Long) {
        pendingNotify.remove(productId)
    }

    /**
     * Loading(true) is posted first. On the add path, Track is posted before the add is attempted,
     * so the click is tracked even when the add then fails. A failure posts Error without a
     * Loading(false).
     */
    internal suspend fun internalOnClick(product: ProductListUiModel) {
        _onClickAction.value = Loading(enable = true)
        val productOptions = getProductOptionsUseCases(
            id = product.id,
            shopId = product.shopId
        )
        // With zero options the product is added at once; with two options, for example, the
        // detail screen opens instead.
        if (productOptions.count == 0) {
            _onClickAction.value = Track(
                menuProduct = product.menuProduct,
                clickLocation = product.clickLocation.data
            )
            val transaction = addProductUseCases(asDomainModel(product))
            // A null transaction and an unsuccessful one are both reported as the same Error for
            // this product.
            if (transaction == null || !transaction.success) {
                _onClickAction.value = Error(productId = product.id)
            } else {
                _onClickAction.value = Loading(enable = false)
                // Stored before it is emitted, so it stays until removePending drops it or
                // resumeTransactions re-emits it.
                val complete = Complete(transaction.productId, transaction.quantity)
                setPending(complete)
                _onClickAction.value = complete
                tackAddToCartUseCase(asDomainModel(product))
                refreshCart()
            }
        } else {
            _onClickAction.value = Loading(enable = false)
            // The first tap sends navigate true. Further taps before updateCurrentProduct send
            // false.
            _navigateToDetail.value =
                Event(
                    ProductDetailUiModel(
                        data = product.menuProduct,
                        clickLocation = product.clickLocation.data,
                        navigate = !navigate
                    )
                )
            // Only the first tap of a navigation records its id, so repeated taps add no
            // duplicates.
            if (!navigate) {
                navigate = true
                setCurrentProductId(productId = product.id)
            }
        }
    }

    fun setEnableOneClick(enable: Boolean){
        enableOneClick = enable
    }

    fun setCurrentProductId(productId: Long) {
        productIds.add(productId)
    }

    /**
     * Ends the outstanding navigation, then refreshes the quantities of the recorded products when
     * there are any.
     */
    fun updateCurrentProduct() {
        navigate = false
        if (productIds.isNotEmpty()) {
            fetchProductsQuantity()
        }
    }

    fun onOneClickToAdd(product: ProductListUiModel) {
        if (!enableOneClick) return
        viewModelScope.launch {
            val shop = findShopById(product.shopId)
            // A missing shop and a shop closed without pre-order both end in Error. Only the
            // closed case carries the flag and the business type.
            when {
                shop == null -> {
                    _onClickAction.value = Error(productId = product.id)
                }
                !shop.isClosedWithoutPreOrder() -> {
                    internalOnClick(product)
                }
                else -> {
                    _onClickAction.value = Error(productId = product.id, shopClosedWithoutPreOrder = true, businessType = shop.businessTypeId)
                }
            }
        }
    }

    /**
     * Each pending Complete becomes a (productId, total) pair; for example, two pending adds give
     * one UpdateItems with two pairs. The map is cleared before the emit.
     */
    fun resumeTransactions() {
        if (!enableOneClick) return
        if (pendingNotify.size() > 0) {
            val items = mutableListOf<Pair<Long, Int>>()
            pendingNotify.size().let { count ->
                for (index in 0 until count) {
                    pendingNotify.valueAt(index).let {
                        items.add(Pair(first = it.productId, second = it.total))
                    }
                }
            }
            pendingNotify.clear()
            _onClickAction.value = UpdateItems(items = items)
        }
    }

    /**
     * Null until saveCartState's coroutine completes.
     */
    private var savedCartState: CartState? = null
    fun updateCartState() {
        if (!enableOneClick) return
        viewModelScope.launch {
            val state = getCartStateUseCase(true)

            val saved = savedCartState?.products.orEmpty()
            val current = state.products

            // Only products in the snapshot are reported. For example, with saved ids 5 and 7 and
            // only 5 (quantity 3) still in the cart, this gives [(5,3),(7,0)]; products added
            // after the snapshot are left out.
            val products = saved.map {
                val quantity = current.find { new -> it.id == new.id }?.quantity ?: 0
                Pair(first = it.id, second = quantity)
            }

            _onClickAction.value = UpdateCart(
                total = state.total,
                itemsQuantity = state.itemQuantity,
                currency = state.currency,
                items = products
            )
        }
    }

    /**
     * Reports only recorded products still in the cart; a recorded product no longer in the cart
     * is left out. The ids are taken and cleared before the cart is read so the next round starts
     * with only ids recorded since.
     */
    private fun fetchProductsQuantity() {
        if (!enableOneClick) return
        viewModelScope.launch {
            val ids = productIds.toList()
            productIds.clear()
            // The pairs follow the cart's product order, not the order in which the ids were
            // recorded.
            val tackedProducts = getCartStateUseCase(true)
                .products
                .filter {
                    ids.contains(it.id)
                }
                .map { Pair(first = it.id, second = it.quantity) }
            _onClickAction.value = UpdateItems(items = tackedProducts)
        }
    }
}
