/*
 * Routes cart-screen analytics to several tag-manager handlers. Most methods wrap the handler call
 * in a try/catch that prints the stack trace and swallows the exception, so a tracking failure
 * does not stop the cart flow. trackGotoCheckout, trackItemDeleted and trackJokerLoaded have no
 * such guard. The selected shop, reorder flag and cart result are read from
 * CheckoutStateRepository at call time. The app version is read once, in the constructor.
 */
package com.renretix.cart;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.checkout.tracking.CheckoutGtmHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.CartGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.ProfileGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.ncr.joker.tracking.JokerGTMHandler;

import java.util.List;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class CartTrackingWrapper {
    /**
     * Stays null if the package lookup fails; the remove-from-cart events then receive null.
     */
    private String appVersion;
    private JokerGTMHandler jokerGTMHandler;
    private CartGTMHandler gtmHandler;
    private CheckoutStateRepository checkoutStateRepository;
    private CartManager cartManager;
    private Session session;
    /**
     * The value -1 makes the first trackJokerLoaded send an event, unless the handler also reports
     * tier -1.
     */
    private Integer jokerTierNumber = -1;

    @Inject
    public CartTrackingWrapper(Session session, Context context) {
        // Both dependencies are resolved eagerly from Koin, so they must be registered before
        // construction.
        this.checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
        this.cartManager = KoinJavaComponent.get(CartManager.class);
        this.session = session;
        this.gtmHandler = new CartGTMHandler();
        this.jokerGTMHandler = new JokerGTMHandler();
        try {
            // Flags 0 request only basic package info, which is enough for versionName.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the session passed in, not the stored field.
     */
    public void trackAddMoreFood(Session session, Shop shop, String type, double price, double subTotal, double portionPrice, double totalPrice, int quantity) {
        try {
            gtmHandler.trackAddMoreFood(session, shop, type, price, subTotal, portionPrice, totalPrice, quantity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void trackCameraOpened(Session session, Shop shop, MenuProduct product, ProfileGTMHandler.IMAGE_UPLOAD_LOCATION imageUploadLocation) {
        try {
            ProfileGTMHandler.getInstance().cameraOpened(session, shop, product, imageUploadLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCartDeleted(boolean reorderDeleted) {
        try {
            // Sends both the repository's reorder flag and the caller's reorderDeleted flag.
            ProfileGTMHandler.getInstance().cartDeleted(checkoutStateRepository.getSelectedShop(), checkoutStateRepository.isReorder(), reorderDeleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCartLoaded(boolean isStoreClosed, List<MenuProduct> items, List<Long> stampsLinkedBrands, String map, String type, boolean freeDelivery, String paymentMethod, boolean stampClose) {
        try {
            // The CartManager itself is handed to the handler along with the shop and reorder flag
            // read at call time.
            ProfileGTMHandler.getInstance().cartLoaded(session, checkoutStateRepository.getSelectedShop(), cartManager, items, stampsLinkedBrands, map, type, freeDelivery, paymentMethod, checkoutStateRepository.isReorder(), isStoreClosed, stampClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCartStarted() {
        try {
            ProfileGTMHandler.getInstance().cartStarted(session, checkoutStateRepository.getSelectedShop(), cartManager, checkoutStateRepository.isReorder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCartUpdated(CartUpdateType type, CartItemData item) {
        try {
            ProfileGTMHandler.getInstance().cartUpdated(session, checkoutStateRepository.getSelectedShop(), checkoutStateRepository.isReorder(), type, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackFwfResult(FwfResult fwfResult) {
        try {
            // An empty string is always passed as the second argument.
            GenericEventsGTMHandler.getInstance().fwfEvent(fwfResult, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackGotoCheckout(Session session, Shop selectedShop) {
        // Not wrapped in try/catch, so handler exceptions propagate to the caller.
        CheckoutGtmHandler.getInstance().checkoutClicked(session, selectedShop, checkoutStateRepository.getCartResult());
    }

    public void trackItemDeleted(Context context, Shop selectedShop, CartItemData deletedProduct) {
        // Unlike trackRemoveFromCart, this uses the stored session and lets exceptions propagate.
        ProfileGTMHandler.getInstance().removeFromCart(context, session, selectedShop, deletedProduct, appVersion);
    }

    public void trackJokerLoaded() {
        if (session.isJokerAvailable()) {
            // Falls back to 0 when there is no cart result.
            Double foodAmount = (checkoutStateRepository.getCartResult() != null) ? checkoutStateRepository.getCartResult().getFoodItemsAmount() : 0;
            // An event is sent only when the tier changes. For example, stored -1 with a new tier
            // of 2 stores 2 and sends; a later call that again yields tier 2 sends nothing.
            // getTierNumber runs twice on a change.
            if (jokerTierNumber != jokerGTMHandler.getTierNumber(session, foodAmount)) {
                jokerTierNumber = jokerGTMHandler.getTierNumber(session, foodAmount);
                jokerGTMHandler.sendTierReached(session, foodAmount);
            }
        }
    }

    public void trackRemoveFromCart(Context context, Session session, Shop selectedShop, CartItemData product) {
        try {
            ProfileGTMHandler.getInstance().removeFromCart(context, session, selectedShop, product, appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload taking the shop and reorder flag explicitly instead of reading them from the
     * repository.
     */
    public void trackCartStarted(Session session, Shop selectedShop, boolean isReorder) {
        try {
            ProfileGTMHandler.getInstance().cartStarted(session, selectedShop, cartManager, isReorder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These constants are passed as-is to cartUpdated to describe the kind of cart change.
     */
    public enum CartUpdateType {
        modify_product, delete_product, more_quantity, less_quantity
    }
}
