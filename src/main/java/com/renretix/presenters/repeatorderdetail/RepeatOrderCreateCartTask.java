/*
 * Turns a repeatable past order into a new Cart, or reports the first product that still needs
 * configuring. execute stores the request and callback and runs processData synchronously when the
 * Observable is subscribed. A positive needsConfigured count sends the first detail with an
 * invalid option to needConfigureSomeProduct. Otherwise buildCart selects the order's shop in the
 * checkout state repository, adds each repeatable detail as a prepared MenuProduct and passes the
 * cart and the order notes to createCartSuccess. getProduct writes count, options, loaded flag and
 * notes onto the product object the detail returns.
 */
package com.renretix.presenters.repeatorderdetail;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.shopping.Cart;
import com.renretix.models.models.shopping.RepeatOrderDetail;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatOrderCreateCartTaskCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RepeatOrderCreateCartTask extends Task<RepeatOrderCreateCartTask.RequestValues, RepeatOrderCreateCartTaskCallback> {
    /**
     * Resolved through Koin, lazily on the first getValue(), separately from the Dagger-injected
     * constructor.
     */
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.inject(CheckoutStateRepository.class);

    @Inject
    public RepeatOrderCreateCartTask() {
    }

    /**
     * Uses the callback field, so execute must have set it first; the shop is selected before the
     * cart is built.
     */
    private void buildCart(RepeatableOrder repeatableOrder) {
        checkoutStateRepository.getValue().setSelectedShop(repeatableOrder.getShop());
        // The cart holds the order's repeatable lines, each as getProduct sets it up.
        Cart cart = new Cart();
        cart.setRepeatedOrderId(repeatableOrder.getId());
        for (RepeatOrderDetail repeatOrderDetail : repeatableOrder.getDetails()) {
            if (repeatOrderDetail.isRepeatable()) {
                cart.add(getProduct(repeatOrderDetail), false);
            }
        }
        callback.createCartSuccess(new ResponseValue(cart, repeatableOrder.getNotes()));
    }

    /**
     * Marks every detail of each group as selected, then returns a new list holding the same group
     * objects.
     */
    private ArrayList<MenuProductOption> getOptions(List<MenuProductOption> optionGroups) {
        for (MenuProductOption optionGroup : optionGroups) {
            optionGroup.setSelectedDetails(optionGroup.getDetails());
        }
        return new ArrayList<>(optionGroups);
    }

    /**
     * Reports only the first detail with an invalid option, since the break stops after one
     * callback; if no detail has one, no callback fires at all.
     */
    private void lookForNeedConfiguredProduct(RepeatableOrder repeatableOrder, RepeatOrderCreateCartTaskCallback taskCallback) {
        for (RepeatOrderDetail repeatOrderDetail : repeatableOrder.getDetails()) {
            if (repeatOrderDetail.hasInvalidOption()) {
                taskCallback.needConfigureSomeProduct(getProduct(repeatOrderDetail));
                break;
            }
        }
    }

    /**
     * needsConfigured comes from the request; zero or a negative value builds the cart, and any
     * positive value sends the product-configuration callback instead.
     */
    private void processData(RepeatableOrder repeatableOrder, int needsConfigured, RepeatOrderCreateCartTaskCallback taskCallback) {
        if (needsConfigured > 0) {
            lookForNeedConfiguredProduct(repeatableOrder, taskCallback);
        } else {
            buildCart(repeatableOrder);
        }
    }

    private void selectOptions(RepeatOrderDetail repeatOrderDetail) {
        for (MenuProductOption options : repeatOrderDetail.getOptionGroups()) {
            options.setSelectedAllOptions();
        }
    }

    /**
     * Both selectOptions and getOptions select on the same option-group objects: first
     * setSelectedAllOptions on each group, then each group's selected details set to all its
     * details.
     */
    public MenuProduct getProduct(RepeatOrderDetail repeatOrderDetail) {
        MenuProduct product = repeatOrderDetail.getProduct();
        product.setCount(repeatOrderDetail.getQuantity());
        selectOptions(repeatOrderDetail);
        product.setOptions(getOptions(repeatOrderDetail.getOptionGroups()));
        // Marked as not loaded so the product is treated as not yet fully loaded after being
        // rebuilt from the old order.
        product.setLoaded(false);
        product.setNotes(repeatOrderDetail.getNotes());
        return product;
    }

    /**
     * Matches by product id and updates only the first matching detail; details without a product,
     * and a null product, are skipped.
     */
    public void setDetailInfo(RepeatableOrder repeatableOrder, MenuProduct product) {
        for (RepeatOrderDetail repeatOrderDetail : repeatableOrder.getDetails()) {
            if (repeatOrderDetail.getProduct() != null && product != null && repeatOrderDetail.getProduct().getId().equals(product.getId())) {
                repeatOrderDetail.setProductInfo(product);
                break;
            }
        }
    }

    @Override
    public Disposable execute(final RequestValues requestValues, final RepeatOrderCreateCartTaskCallback taskCallback) {
        this.requestValues = requestValues;
        this.callback = taskCallback;

        // No scheduler is applied, so processData runs on the thread that calls subscribe(),
        // before execute returns; the observer itself is never signalled.
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                processData(requestValues.order, requestValues.needsConfigured, taskCallback);
            }
        }.subscribe();
    }

    /**
     * needsConfigured picks the branch in processData; order is the past order being repeated.
     */
    public static class RequestValues extends Task.RequestValues {

        private int needsConfigured;
        private RepeatableOrder order;

        public RequestValues(int needsConfigured, RepeatableOrder order) {
            this.needsConfigured = needsConfigured;
            this.order = order;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {
        private Cart cart;
        private String notes;

        public ResponseValue(Cart cart, String notes) {
            this.cart = cart;
            this.notes = notes;
        }

        public Cart getCart() {
            return cart;
        }

        /**
         * A null note is returned as "", so callers never receive null.
         */
        public String getNotes() {

            if (notes == null) {
                return "";
            } else {
                return notes;
            }
        }
    }
}
