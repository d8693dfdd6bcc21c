// Backend replacement written for this project (stand-in for the app's REST hosts): the surveys after delivery.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The seeded surveys ("surveys": each with its "subject", e.g. "rider", its templateId, revision, prompts and start),
 * asked of an order of the user's; the survey of an order is "{subject}-{orderId}":
 * <ul>
 * <li>GET surveys/orders/{orderId}?subject=&amp;lang=&amp;country= -> Review {"id","templateId","revision","prompts","start"}
 *     (404 for an order that is not the user's, or a subject with no survey)</li>
 * <li>PUT surveys/{surveyId}?subject=&amp;country= {"data": [{"promptId","chosen","createdAt"}]} -> {"data": "COMPLETED"}:
 *     the answers kept on the order under "{subject}Review" (the rider's: "riderReview"), once per order (409 after)</li>
 * <li>POST surveys/{surveyId}/answers (the same body) -> "COMPLETED", kept the same way</li>
 * </ul>
 */
final class SurveyHandlers {

    private final Store store;

    SurveyHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "surveys/orders/{orderId}", this::survey)
              .authRoute("PUT", "surveys/{surveyId}", req -> {
                  JsonObject out = new JsonObject();
                  out.addProperty("data", answer(req));
                  return out;
              })
              .authRoute("POST", "surveys/{surveyId}/answers", this::answer);
    }

    private JsonObject template(String subject) {
        for (JsonElement e : store.surveys()) {
            if (Json.str(e.getAsJsonObject(), "subject").equalsIgnoreCase(String.valueOf(subject))) return e.getAsJsonObject();
        }
        throw new ApiException(404, "SURVEY_NOT_FOUND", "No survey about " + subject);
    }

    private Object survey(Request req) {
        String subject = req.requireQuery("subject");
        JsonObject order = order(req, req.pathParam("orderId"));
        JsonObject out = Json.omit(template(subject), "subject");
        out.addProperty("id", subject.toLowerCase() + "-" + Json.lng(order, "id", 0));
        return out;
    }

    private String answer(Request req) {
        String surveyId = req.pathParam("surveyId");
        int dash = surveyId.lastIndexOf('-');
        if (dash < 0) throw new ApiException(404, "SURVEY_NOT_FOUND", "No survey " + surveyId);
        String subject = surveyId.substring(0, dash);
        template(subject);
        JsonObject order = order(req, surveyId.substring(dash + 1));
        JsonArray answers = Json.arr(req.jsonObject(), "data");
        if (answers.isEmpty()) throw new ApiException(400, "SURVEY_NO_ANSWERS", "The survey's answers are missing");
        JsonObject review = new JsonObject();
        review.addProperty("surveyId", surveyId);
        review.add("answers", answers);
        synchronized (order) {
            if (Json.has(order, subject + "Review")) throw new ApiException(409, "SURVEY_ALREADY_ANSWERED", "The survey " + surveyId + " is answered");
            order.add(subject + "Review", review);
        }
        return "COMPLETED";
    }

    /** The user's order of that id. */
    private JsonObject order(Request req, String id) {
        JsonObject order = store.order(req.userId(), id);
        if (order == null) throw new ApiException(404, "ORDER_NOT_FOUND", "No order " + id + " of the user");
        return order;
    }
}
