/*
 * Assembles the discounts applied to the current checkout, one DiscountModel per discount that
 * applies: shop promotion, weekly food discount, Plus shipping, stamps, voucher, card BIN and
 * joker. getDiscountModel calls one add method per kind, each reading the cart result, shop and
 * amounts held by CheckoutStateRepository, the session through ShopUtils, or the cart cost through
 * CartManager. Every entry carries an amount value and an original value; for promotions, stamps
 * and vouchers the amount is the original capped at what the cart can absorb. Missing cart results
 * fall back to NO_CART_VALUE.
 */
package com.renretix.presenters.checkout.accounting;

import com.renretix.cart.service.CartManager;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.discounts.DiscountModel;
import com.renretix.models.models.joker.Tier;
import com.renretix.models.models.payment.BinDiscountData;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.results.CartItemsResult;
import com.renretix.models.utils.PizzaPizzaHelper;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.ShopExtension;
import com.renretix.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class DiscountManagerImpl implements DiscountManager {

    /**
     * Used both as the fallback amount when there is no cart result and as the threshold most add
     * methods compare against, so a zero discount adds no entry.
     */
    private static final double NO_CART_VALUE = 0.0;
    /**
     * Koin resolves this only on the first getValue(), which happens in getVoucherNotes when a
     * voucher entry is built.
     */
    private Lazy<PaymentStateRepository> paymentStateRepository =
            KoinJavaComponent.inject(PaymentStateRepository.class);
    private CheckoutStateRepository checkoutStateRepository;
    private ShopUtils shopUtils;
    private CartManager cartManager;

    public DiscountManagerImpl(CheckoutStateRepository checkoutStateRepository, CartManager cartManager, ShopUtils shopUtils) {
        this.checkoutStateRepository = checkoutStateRepository;
        this.shopUtils = shopUtils;
        this.cartManager = cartManager;
    }

    /**
     * The entry is appended from inside the cart-cost callback, so it is in the list only once
     * getCartCostInfo has invoked it. The amount is taken as an absolute value, so a stored -3.5
     * is listed as 3.5, and zero adds nothing.
     */
    private void addBinDiscountIntoDiscountList(List<DiscountModel> discountModels) {
        cartManager.getCartCostInfo(totalCostInfo -> {
            BinDiscountData binDiscountData = totalCostInfo.getBINDiscount();
            if (binDiscountData != null) {
                double amountValue = Math.abs(binDiscountData.getAmount());
                if (amountValue > NO_CART_VALUE) {
                    discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                            .withDiscountType("BINS")
                            .withPaidByType(binDiscountData.getOrderDiscountPaidBy())
                            .withOriginalType(binDiscountData.getOriginalType())
                            .withPriority(6)
                            .withNotes(binDiscountData.getName())
                            .withAmountValue(amountValue)
                            .withOriginalValue((binDiscountData.getOriginalValue()))
                            .build());
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Listed only when the session reports the joker as available; the amount is the joker flow's
     * actual discount, the original value its original discount, and the notes name the tier level
     * reached.
     */
    private void addJokerDiscountIntoDiscountList(List<DiscountModel> discountModels) {
        if (shopUtils.getSession().isJokerAvailable()) {
            discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                    .withDiscountType("JOKER")
                    .withPaidByType("RESTAURANT")
                    .withOriginalType("VALUE")
                    .withPriority(25)
                    .withAmountValue(shopUtils.getSession().getJokerFlow().getActualDiscount())
                    .withOriginalValue(shopUtils.getSession().getJokerFlow().getDiscountOriginal())
                    .withNotes(getJokerNotes())
                    .build());
        }
    }

    /**
     * The amount is the shipping cost before discount, while the original value is food plus that
     * shipping; food 40 and shipping 5 give amount 5 and original 45. Without a cart result both
     * are 0, yet the entry is still added.
     */
    private void addPlusDiscountIntoDiscountList(List<DiscountModel> discountModels) {
        if (checkoutStateRepository.isPlusDiscountDeliveryFee()) {
            double originalValue = checkoutStateRepository.getCartResult() != null ?
                    checkoutStateRepository.getCartResult().getFoodItemsAmount() + checkoutStateRepository
                            .getCartResult().getShippingAmountNoDiscount() : NO_CART_VALUE;
            double value = checkoutStateRepository.isPlusDiscountDeliveryFee() && checkoutStateRepository
                    .getCartResult() != null ? checkoutStateRepository.getCartResult()
                    .getShippingAmountNoDiscount() : NO_CART_VALUE;
            discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                    .withDiscountType("PLUS_SHIPPING_COST")
                    .withPaidByType("COMPANY")
                    .withOriginalType("VALUE")
                    .withPriority(3)
                    .withNotes("Descuento Plus")
                    .withAmountValue(DoubleHelper.getDoubleWithTwoDecimals(value))
                    .withOriginalValue(DoubleHelper.getDoubleWithTwoDecimals(originalValue))
                    .build());
        }
    }

    /**
     * Promotion amount is capped by the food total before discount: a promotion of 12 on food of
     * 10 lists amount 10 and original 12. Without a cart result getPromotionDiscount returns 0, so
     * nothing is added.
     */
    private void addPromotionIntoDiscountList(List<DiscountModel> discountModels) {
        double foodAmountNoDiscount = checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult()
                .getFoodAmountNoDiscount() : NO_CART_VALUE;
        double promotionDiscount = getPromotionDiscount(checkoutStateRepository.getSelectedShop());
        if (promotionDiscount > NO_CART_VALUE) {
            discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                    .withDiscountType("PROMOTION")
                    .withPaidByType("RESTAURANT")
                    .withOriginalType("VALUE")
                    .withPriority(1)
                    .withNotes(getPromotionNotes())
                    .withAmountValue(DoubleHelper.getDoubleWithTwoDecimals(Math.min(promotionDiscount, foodAmountNoDiscount)))
                    .withOriginalValue(DoubleHelper.getDoubleWithTwoDecimals(promotionDiscount))
                    .build());
        }
    }

    /**
     * Stamps may cover food, shipping before discount and shipping tax, built up in two steps.
     * Stamps of 50 with food 40, shipping 5 and tax 1 give a total of 46, so amount 46 and
     * original 50; without a cart result the amount is 0.
     */
    private void addStampsIntoDiscountList(List<DiscountModel> discountModels) {
        double stampsDiscount = checkoutStateRepository.getStampsDiscount();
        if (stampsDiscount > NO_CART_VALUE) {
            double totalDiscountable = checkoutStateRepository.getCartResult() != null ?
                    checkoutStateRepository.getCartResult().getShippingAmountNoDiscount() + checkoutStateRepository
                            .getCartResult().getShippingTaxAmount() : NO_CART_VALUE;
            totalDiscountable = checkoutStateRepository.getCartResult() != null ?
                    checkoutStateRepository.getCartResult().getFoodItemsAmount() + totalDiscountable : NO_CART_VALUE;
            discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                    .withDiscountType("STAMPS")
                    .withPaidByType("RESTAURANT")
                    .withOriginalType("VALUE")
                    .withPriority(4)
                    .withNotes("")
                    .withAmountValue(DoubleHelper.getDoubleWithTwoDecimals(Math.min(stampsDiscount, totalDiscountable)))
                    .withOriginalValue(DoubleHelper.getDoubleWithTwoDecimals(stampsDiscount))
                    .build());
        }
    }

    /**
     * The cap subtracts the stamps discount as stored in the repository, not the capped stamps
     * amount: food 40, shipping 5, tax 1 and stamps 10 leave 36, so a voucher of 50 lists amount
     * 36.
     */
    private void addVouchersIntoDiscountList(List<DiscountModel> discountModels) {
        double voucherDiscount = checkoutStateRepository.getVoucherDiscount();
        if (voucherDiscount > NO_CART_VALUE) {
            double totalDiscountable = checkoutStateRepository.getCartResult() != null ?
                    checkoutStateRepository.getCartResult().getFoodItemsAmount() + checkoutStateRepository.getCartResult()
                            .getShippingAmountNoDiscount() + checkoutStateRepository.getCartResult()
                            .getShippingTaxAmount() - checkoutStateRepository.getStampsDiscount() : NO_CART_VALUE;
            discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                    .withDiscountType("VOUCHER")
                    .withPaidByType(checkoutStateRepository.isPeyaPays() ? "COMPANY" :
                            "RESTAURANT")
                    .withOriginalType("VALUE")
                    .withPriority(5)
                    .withNotes(getVoucherNotes())
                    .withAmountValue(DoubleHelper.getDoubleWithTwoDecimals(Math.min(voucherDiscount, totalDiscountable)))
                    .withOriginalValue(DoubleHelper.getDoubleWithTwoDecimals(voucherDiscount))
                    .build());
        }
    }

    /**
     * The weekly discount is the gap between the food total before and after discount, e.g. 50 and
     * 40 give 10. It is listed only when positive, which also guarantees a cart result exists for
     * the original value read from the cart's discount field.
     */
    private void addWeeklyIntoDiscountList(List<DiscountModel> discountModels) {
        double foodDiscount = checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult()
                .getFoodAmountNoDiscount() - checkoutStateRepository.getCartResult()
                .getFoodItemsAmount() : NO_CART_VALUE;
        if (foodDiscount > NO_CART_VALUE) {
            discountModels.add(DiscountModel.DiscountModelBuilder.aDiscountModel()
                    .withDiscountType("WEEKLY")
                    .withPaidByType("RESTAURANT")
                    .withOriginalType("PERCENTAGE")
                    .withPriority(2)
                    .withNotes(getPromotionNotes())
                    .withAmountValue(DoubleHelper.getDoubleWithTwoDecimals(foodDiscount))
                    .withOriginalValue(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getDiscount()))
                    .build());
        }
    }

    /**
     * The loop never breaks, so the last tier whose amount the food total reaches wins. With tier
     * amounts 100, 200, 300 and food 250, the first two match and the notes say level 2; below
     * every tier, or with no cart result, level 0 remains.
     */
    private String getJokerNotes() {
        String notes;
        List<Tier> tiers = shopUtils.getSession().getJokerFlow().getTiers();
        double foodAmount = checkoutStateRepository.getCartResult() != null ? checkoutStateRepository
                .getCartResult().getFoodItemsAmount() : NO_CART_VALUE;
        notes = "Orden de Comod\u00edn: Nivel 0"; //level 0

        for (int i = 0; i < tiers.size(); i++) {

            if (foodAmount >= tiers.get(i).getAmount()) {
                notes = "Orden de Comod\u00edn: Nivel " + (i + 1);
            }
        }
        return notes;
    }

    /**
     * Converts each cart item to a MenuProduct; only when PizzaPizzaHelper recognizes the shop
     * does it return that helper's two-for-one plus happy-hour discounts. Any other shop, or a
     * missing cart or item list, gives 0.
     */
    private double getPromotionDiscount(Shop shop) {
        ArrayList<MenuProduct> products = new ArrayList<>();

        if (checkoutStateRepository.getCartResult() != null && checkoutStateRepository.getCartResult().getItems() != null) {
            for (int i = 0; i < checkoutStateRepository.getCartResult().getItems().size(); i++) {
                CartItemsResult cartItem = checkoutStateRepository.getCartResult().getItems().get(i);
                products.add(ShopExtension.convertToMenuProduct(cartItem));
            }
            if (PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(shop)) { // get Pizza Pizza promotion if exist
                return PizzaPizzaHelper.getPizzaPizzaHelper().totalDiscountTwoForOne(products) +
                        PizzaPizzaHelper.getPizzaPizzaHelper().totalDiscountHappyHour(products);
            }
        }
        return NO_CART_VALUE;
    }

    /**
     * Builds the same product list as getPromotionDiscount, but an empty one when there is no cart
     * result or item list, and always hands it to ShopUtils.orderNotes; both the promotion and
     * weekly entries use these notes.
     */
    private String getPromotionNotes() {
        Shop selectedShop = checkoutStateRepository.getSelectedShop();
        ArrayList<MenuProduct> products = new ArrayList<MenuProduct>();

        if (checkoutStateRepository.getCartResult() != null && checkoutStateRepository.getCartResult().getItems() != null) {
            for (int i = 0; i < checkoutStateRepository.getCartResult().getItems().size(); i++) {
                CartItemsResult cartItem = checkoutStateRepository.getCartResult().getItems().get(i);
                products.add(ShopExtension.convertToMenuProduct(cartItem));
            }
        }
        return shopUtils.orderNotes(selectedShop, products);
    }

    private String getVoucherNotes() {
        return "voucher:" + paymentStateRepository.getValue().getPaymentState().getSelectedVoucherCode();
    }

    /**
     * Builds a fresh list on each call, with entries appended in ascending priority order, 1
     * through 6 and then the joker at 25.
     */
    @Override
    public List<DiscountModel> getDiscountModel() {
        List<DiscountModel> discountModels = new ArrayList<>();
        addPromotionIntoDiscountList(discountModels);
        addWeeklyIntoDiscountList(discountModels);
        addPlusDiscountIntoDiscountList(discountModels);
        addStampsIntoDiscountList(discountModels);
        addVouchersIntoDiscountList(discountModels);
        addBinDiscountIntoDiscountList(discountModels);
        addJokerDiscountIntoDiscountList(discountModels);
        return discountModels;
    }


}
