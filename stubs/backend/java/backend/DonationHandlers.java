// Backend replacement written for this project (stand-in for the app's REST hosts): the donation campaigns offered at
// checkout and the donation given with an order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The seeded campaigns ("donationCampaigns": each with its campaignId, the country it runs in (countryId), the row's
 * summary (name, provider, title, action, logo, icon), the donation screen (headerTitle, headerImage, providerName,
 * providerLogo, subTitle, body, optionsTitle, options [{amount, description, caption}], footerImage, footerCaption) and
 * the confirmation shown once given):
 * <ul>
 * <li>GET donations-campaigns?country[&amp;provider] -> the country's campaigns (of the provider, when given)</li>
 * <li>POST donations-campaigns {"orderId","campaignId","amount","cardToken"} -> {"donationId","confirmation"}; the
 *     donation {"campaignId","amount"} is kept on the user's order (400 for a campaign or amount not offered, 404 for
 *     an order that is not the user's)</li>
 * </ul>
 */
final class DonationHandlers {

    private final Store store;

    DonationHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "donations-campaigns", this::campaigns)
              .authRoute("POST", "donations-campaigns", this::donate);
    }

    private Object campaigns(Request req) {
        String country = req.queryOrNull("country");
        String provider = req.queryOrNull("provider");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.donationCampaigns()) {
            JsonObject campaign = e.getAsJsonObject();
            if (!String.valueOf(Json.lng(campaign, "countryId", 0)).equals(country)) continue;
            if (provider != null && !provider.equals(Json.str(campaign, "provider"))) continue;
            JsonObject shown = campaign.deepCopy();
            shown.remove("countryId");
            shown.remove("confirmation");
            out.add(shown);
        }
        return out;
    }

    private Object donate(Request req) {
        JsonObject body = req.jsonObject();
        JsonObject order = store.order(req.userId(), Json.str(body, "orderId"));
        if (order == null) throw new ApiException(404, "ORDER_NOT_FOUND", "No order " + Json.str(body, "orderId") + " of the user");
        JsonObject campaign = null;
        for (JsonElement e : store.donationCampaigns()) {
            if (e.getAsJsonObject().get("campaignId").getAsString().equals(Json.str(body, "campaignId"))) campaign = e.getAsJsonObject();
        }
        if (campaign == null) throw new ApiException(400, "CAMPAIGN_NOT_FOUND", "No donation campaign " + Json.str(body, "campaignId"));
        double amount = body.get("amount").getAsDouble();
        boolean offered = false;
        for (JsonElement o : Json.arr(campaign, "options")) offered |= o.getAsJsonObject().get("amount").getAsDouble() == amount;
        if (!offered) throw new ApiException(400, "DONATION_INVALID_AMOUNT", "The campaign does not offer " + amount);
        JsonObject donation = new JsonObject();
        donation.addProperty("campaignId", Json.str(campaign, "campaignId"));
        donation.addProperty("amount", amount);
        synchronized (order) {
            if (Json.has(order, "donation")) throw new ApiException(400, "DONATION_ALREADY_GIVEN", "The order already has a donation");
            order.add("donation", donation);
        }
        JsonObject out = new JsonObject();
        out.addProperty("donationId", "donation-" + Json.lng(order, "id", 0));
        out.add("confirmation", Json.obj(campaign, "confirmation").deepCopy());
        return out;
    }
}
