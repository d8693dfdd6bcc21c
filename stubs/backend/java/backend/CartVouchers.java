// Backend replacement written for this project (stand-in for the app's REST hosts): a voucher code redeemed on a cart.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;

import backend.Router.ApiException;

/**
 * The voucher a cart carries ("voucher" of PUT carts/{guid}), checked against the seeded coupons
 * ("promotions"."vouchers") and priced by {@link CartHandlers#answer}: a VALUE coupon takes its value
 * off the food, a PERCENTAGE one that share of the food, a FREE_SHIPPING one the shipping; a cart
 * whose food falls under the coupon's minimum order gets no discount. An empty code takes it off.
 */
final class CartVouchers {

    private final Store store;

    CartVouchers(Store store) {
        this.store = store;
    }

    /** Puts the code on the cart, or answers why it can't be: unknown (404), expired or not for this shop (409). */
    void redeem(JsonObject cart, String code) {
        if (code.trim().isEmpty()) {
            cart.remove("voucher");
            return;
        }
        JsonObject voucher = voucher(code.trim());
        if (voucher == null) throw new ApiException(404, "VOUCHER_NOT_FOUND", "The code " + code.trim() + " is not a valid coupon");
        if (Instant.parse(Json.str(voucher, "expiryDate")).toEpochMilli() <= store.now()) {
            throw new ApiException(409, "VOUCHER_EXPIRED", "This coupon has expired");
        }
        long shop = Json.lng(cart, "restaurant", 0);
        if (!Json.arr(voucher, "restaurantIds").isEmpty() && !Json.containsLong(voucher, "restaurantIds", shop)) {
            throw new ApiException(409, "VOUCHER_NOT_FOR_SHOP", "This coupon is not valid at this shop");
        }
        cart.addProperty("voucher", Json.str(voucher, "code"));
    }

    /** The cart's discount as GetCartResult's "discounts" holds it (type VOUCHER), or null for none. */
    JsonObject discount(JsonObject cart, double food, double shipping) {
        JsonObject voucher = Json.has(cart, "voucher") ? voucher(Json.str(cart, "voucher")) : null;
        if (voucher == null || food < Json.lng(voucher, "minOrder", 0)) return null;
        double value = voucher.get("value").getAsDouble();
        String type = Json.str(voucher, "type");
        double amount = "PERCENTAGE".equals(type) ? food * value / 100 : "FREE_SHIPPING".equals(type) ? shipping : Math.min(value, food);
        JsonObject discount = new JsonObject();
        discount.addProperty("amount", amount);
        discount.addProperty("notes", Json.str(voucher, "title"));
        discount.addProperty("paidBy", "COMPANY");
        discount.addProperty("type", "VOUCHER");
        discount.addProperty("value", value);
        discount.addProperty("valueType", type);
        return discount;
    }

    private JsonObject voucher(String code) {
        for (JsonObject v : Json.objects(store.promotions(), "vouchers")) {
            if (Json.str(v, "code").equalsIgnoreCase(code)) return v;
        }
        return null;
    }

    /** The discounts array of a cart with this discount (or none). */
    static JsonArray discounts(JsonObject discount) {
        JsonArray out = new JsonArray();
        if (discount != null) out.add(discount);
        return out;
    }
}
