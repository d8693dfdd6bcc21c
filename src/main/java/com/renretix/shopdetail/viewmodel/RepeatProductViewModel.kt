/*
 * Finds menu products that share a food category with the most expensive item in the user's last
 * order at the current shop, and hands them to the menu helper when the feature flag is on. `init`
 * stores the helper, its product list and the flag, then branches on the session. It either marks
 * past orders as loaded, or looks up the order for `checkoutStateRepository.shopId`, fetches it by
 * id and processes it. Every branch ends by posting true to `successMenu`.
 */
package com.renretix.shopdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.core.CustomDisposable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.models.shopping.product.FoodCategoryTag
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.services.usermanager.GetOrderByIDInterface
import com.renretix.shopdetail.presenter.MenuItemListHelper
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper
import com.renretix.utils.ShopUtils
import javax.inject.Inject
import org.koin.core.inject

class RepeatProductViewModel : BaseViewModel() {

    @Inject
    lateinit var trackingWrapper: ShopListTrackingWrapper

    @Inject
    lateinit var shopUtils: ShopUtils

    @Inject
    lateinit var currentState: CurrentState

    /**
     * A category match is inserted only with at least 2 products, and at most 8 are collected.
     */
    private val MAX_REPEAT_PRODUCT = 8
    private val MIN_REPEAT_PRODUCT = 2
    private var LIST_POSITION_IN_MENU = 0
    private val LIST_POSITION_ONE_IN_MENU = 1
    private val QUANTITY_ORDERS = 50
    private var OFF_SET = 0
    var successMenu = MutableLiveData<Boolean>()
    lateinit var listMenu: List<MenuProduct>
    lateinit var menuItemListHelper: MenuItemListHelper
    var flag: FwfResult? = null
    private val checkoutStateRepository: CheckoutStateRepository by inject()
    private val getOrderByIDInterface: GetOrderByIDInterface by inject()

    /**
     * The category is read from the current menu, not the order, and completion is signalled
     * whether or not a category was found.
     */
    private fun processRepeatOrder(repeatableOrder: RepeatableOrder) {
        val productHigherPrice = searchProductHigherPrice(repeatableOrder)
        val foodCategory = searchFoodCategory(productHigherPrice)
        foodCategory?.let {
            val listOfProducts = searchProductByFoodCategory(it)
            validateAndAddListRepeatProduct(listOfProducts)
        }
        setSuccessMenu()
    }

    private fun searchProductHigherPrice(repeatableOrder: RepeatableOrder): MenuProduct? {
        var menuProduct: MenuProduct? = null
        for (orderDetail in repeatableOrder.details) {
            // The first product seeds the search and a later one replaces it only with a non-null,
            // strictly higher price, so prices 5, 9, 9 pick the first 9.
            if (menuProduct == null || isOrderProductHigherPrice(menuProduct, orderDetail.product))
                menuProduct = orderDetail.product
        }
        return menuProduct
    }

    private fun isOrderProductHigherPrice(menuProduct: MenuProduct, orderProduct: MenuProduct): Boolean =
        orderProduct.price != null && menuProduct.price < orderProduct.price!!

    private fun getOrders() {
        // An empty list counts as loaded, so a later `init` with the flag on takes the
        // `searchOrderByShopId` branch and finds no order.
        session.lastUserOrders = ArrayList()
        setSuccessMenu()
    }

    private fun getRepeatOrder(orderId: Long) {
        // The first callback only signals completion, while the second receives the response and
        // processes its `orders`.
        taskScheduler.add(CustomDisposable(getOrderByIDInterface.getRepeatableOrderById(orderId)).run({
            setSuccessMenu()
        }, {
            processRepeatOrder(it.orders)
        }))
    }

    private fun getOrderByShopId(): OrdersListData? {
        var item: OrdersListData? = null
        for (ordersListData in session.lastUserOrders) {
            // The `item == null` check keeps the first order for this shop even though the loop
            // runs to the end.
            if (item == null && ordersListData.shop.id == checkoutStateRepository.shopId)
                item = ordersListData
        }
        return item
    }

    private fun searchOrderByShopId() {
        val orderByShopId = getOrderByShopId()
        if (orderByShopId != null) {
            getRepeatOrder(orderByShopId.orderId)
        } else {
            setSuccessMenu()
        }
    }

    private fun setSuccessMenu() {
        successMenu.value = true
    }

    private fun searchFoodCategory(product: MenuProduct?): FoodCategoryTag? {
        return product?.let {
            // The product is matched by id against `listMenu`, so a product no longer on the menu
            // yields no category.
            val menuProduct = getMenuProduct(it.id)
            menuProduct?.foodCategoryTag
        }
    }

    private fun searchProductByFoodCategory(foodCategory: FoodCategoryTag): ArrayList<MenuProduct> {
        val listOfProducts = ArrayList<MenuProduct>()
        listMenu.forEach {
            it.foodCategoryTag?.let { foodCategoryTag ->
                if (foodCategoryTag.name.toUpperCase().contains(foodCategory.name.toUpperCase()) && listOfProducts.size < MAX_REPEAT_PRODUCT)
                    listOfProducts.add(it)
            }
        }
        return orderByPhoto(listOfProducts)
    }

    private fun getMenuProduct(id: Long): MenuProduct? {
        for (menuProduct in listMenu) {
            if (menuProduct.id != null && menuProduct.id!! == id)
                return menuProduct
        }
        return null
    }

    // Products with a custom photo are moved to the front of the list.
    private fun orderByPhoto(listRepeatProduct: ArrayList<MenuProduct>): ArrayList<MenuProduct> {
        val list = ArrayList<MenuProduct>()
        for (listRepeat in listRepeatProduct) {
            // Inserting at index 0 reverses photo products among themselves, so A(photo), B,
            // C(photo) becomes C, A, B.
            if (listRepeat.hasCustomPhoto()) list.add(0, listRepeat) else list.add(listRepeat)
        }
        return list
    }

    private fun validateAndAddListRepeatProduct(listRepeatProduct: ArrayList<MenuProduct>) {
        if (listRepeatProduct.size >= MIN_REPEAT_PRODUCT) {
            // Tracking runs whenever the minimum is met, even when the flag is off or null, while
            // insertion at position 0 needs the flag.
            if (getFwfValue(flag)) {
                menuItemListHelper.addListLastProducts(listRepeatProduct, LIST_POSITION_IN_MENU)
            }
            trackingWrapper.trackFwfEvent(flag)
        }
    }

    private fun getFwfValue(flag: FwfResult?): Boolean {
        return flag != null && flag.isEnabled
    }

    /**
     * Must run before any processing, because `listMenu` and `menuItemListHelper` are lateinit and
     * are read in the search steps.
     */
    fun init(flag: FwfResult?, menuItemListHelper: MenuItemListHelper) {
        this.menuItemListHelper = menuItemListHelper
        this.listMenu = menuItemListHelper.totalProducts
        this.flag = flag
        when {
            getFwfValue(flag) && session.userHash != null && session.lastUserOrders == null -> getOrders()
            getFwfValue(flag) && session.userHash != null && session.lastUserOrders != null -> searchOrderByShopId()
            else -> setSuccessMenu()
        }
    }

    /**
     * This overload only primes `lastUserOrders`, sets no helper or menu, and posts to
     * `successMenu` only through `getOrders`.
     */
    fun init(flag: FwfResult?) {
        if (getFwfValue(flag) && session.userHash != null && session.lastUserOrders == null) {
            getOrders()
        }
    }
}
