// Backend replacement written for this project (stand-in for the app's REST hosts): campaign endpoints.
package backend;

import com.google.gson.JsonObject;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * <ul>
 * <li>GET  campaigns/ontimeOrFree?country=&city= -> OntimeOrFree {"total"}</li>
 * </ul>
 */
final class CampaignHandlers {

    private final Store store;

    CampaignHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "campaigns/ontimeOrFree", this::onTimeOrFree);
    }

    /**
     * The city's shops in the on-time-or-free campaign (seed-only "onTimeOrFree" on a shop); none
     * where the country runs no such campaign (seed-only "onTimeOrFreeEnabled" on a country).
     */
    private Object onTimeOrFree(Request req) {
        long countryId = Long.parseLong(req.requireQuery("country"));
        long cityId = Long.parseLong(req.requireQuery("city"));
        JsonObject country = store.country(countryId);
        if (country == null) throw new ApiException(404, "COUNTRY_NOT_FOUND", "Unknown country " + countryId);
        long total = !Json.bool(country, "onTimeOrFreeEnabled", false) ? 0 : store.shopsOf(countryId).stream()
                .filter(s -> Json.lng(s, "cityId", 0) == cityId && Json.bool(s, "onTimeOrFree", false)).count();
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        return out;
    }
}
