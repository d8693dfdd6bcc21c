// Backend replacement written for this project (stand-in for the app's REST hosts): a partner's own promotions priced on a cart.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * The seeded "partnerPromotions" of the cart's shop that run now (their "schedule", "L-D: 1800-2000",
 * days Monday L to Sunday D and hours of the shop's country, "0000-0000" all day; a "pickup" dispatch
 * only for a pick-up cart), as GetCartResult's "discounts" name them (notes "2X1", "HAPPY_HOUR"):
 * a 2x1 makes the cheaper of each two units of its "sections" free; a happy hour makes free, for each
 * unit of its "sections", one unit of its "freeSections", the dearest first.
 */
final class PartnerPromotions {

    private static final String DAYS = "LMWJVSD";

    private PartnerPromotions() {
    }

    /** Adds the promotions' discounts of the priced cart (its items with their subtotals) to the array. */
    static void discounts(Store store, JsonObject shop, JsonObject cart, JsonArray out) {
        JsonObject country = store.country(Json.lng(shop, "countryId", 0));
        LocalDateTime local = LocalDateTime.ofEpochSecond(store.now() / 1000, 0, ZoneOffset.UTC).plusMinutes(Json.lng(country, "timeOffset", 0));
        for (JsonObject promo : Json.objects(shop, "partnerPromotions")) {
            if (!runs(Json.str(promo, "schedule"), local)) continue;
            if ("pickup".equals(Json.str(promo, "dispatch")) && !Json.bool(cart, "pickUp", false)) continue;
            List<Double> units = units(shop, cart, Json.arr(promo, "sections"));
            double amount = 0;
            if ("2x1".equals(Json.str(promo, "name"))) {
                for (int i = 1; i < units.size(); i += 2) amount += units.get(i);
            } else if ("Happy Hour".equals(Json.str(promo, "name"))) {
                List<Double> free = units(shop, cart, Json.arr(promo, "freeSections"));
                for (int i = 0; i < Math.min(units.size(), free.size()); i++) amount += free.get(i);
            }
            if (amount <= 0) continue;
            JsonObject discount = new JsonObject();
            discount.addProperty("amount", amount);
            discount.addProperty("notes", "2x1".equals(Json.str(promo, "name")) ? "2X1" : "HAPPY_HOUR");
            discount.addProperty("paidBy", "PARTNER");
            discount.addProperty("type", "PROMOTION");
            discount.addProperty("value", amount);
            discount.addProperty("valueType", "VALUE");
            out.add(discount);
        }
    }

    /** Whether the schedule's days and hours hold the shop's local time. */
    private static boolean runs(String schedule, LocalDateTime local) {
        String[] parts = schedule.replace(" ", "").split(":");
        int day = local.getDayOfWeek().getValue() - 1;
        int from = DAYS.indexOf(parts[0].charAt(0)), to = DAYS.indexOf(parts[0].charAt(2));
        if (from <= to ? day < from || day > to : day < from && day > to) return false;
        int start = Integer.parseInt(parts[1].substring(0, 4)), end = Integer.parseInt(parts[1].substring(5));
        int time = local.getHour() * 100 + local.getMinute();
        return start == end || (start < end ? time >= start && time < end : time >= start || time < end);
    }

    /** The unit prices of the cart's items whose product is in one of the shop's menu sections, dearest first. */
    private static List<Double> units(JsonObject shop, JsonObject cart, JsonArray sections) {
        List<Double> out = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            if (!sections.contains(section.get("id"))) continue;
            for (JsonObject item : Json.objects(cart, "items")) {
                if (!Json.objects(section, "products").stream().anyMatch(p -> Json.lng(p, "id", 0) == Json.lng(item, "product", -1))) continue;
                long quantity = Json.lng(item, "quantity", 1);
                for (int i = 0; i < quantity; i++) out.add(item.get("subtotal").getAsDouble() / quantity);
            }
        }
        out.sort((a, b) -> Double.compare(b, a));
        return out;
    }
}
