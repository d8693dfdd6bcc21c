/*
 * Holds one cached flag evaluation and turns it into the ContentValues that FWFDbHelper writes.
 * Instances come from a service response, from a fallback carrying an error text, or from the
 * setters when a row is read back. isValid compares the stored timestamp with the configured
 * expiration. getCause and isDeleted read markers out of the explanation JSON.
 */
package fwfd.com.fwfsdk.model.db;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import fwfd.com.fwfsdk.network.FWFPut;
import fwfd.com.fwfsdk.util.FWFBytes;
import fwfd.com.fwfsdk.util.FWFLogger;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@Instrumented
public class FWFFeature {

    private JsonObject explanation;
    private String relevantContext;
    private Object variation;
    private String key;
    private boolean abTest;
    private String accessToken;
    private long date;
    private int subscribe;

    public FWFFeature() {
    }

    public FWFFeature(String key, FWFPut fwfPut, int subscribe, String accessToken) {
        this.key = key;
        this.variation = fwfPut.getVariation();
        this.abTest = fwfPut.getAbtest();
        this.accessToken = accessToken;
        JsonParser parser = new JsonParser();
        // Serializes the response's explanation and parses it back, so it is stored as a
        // JsonObject. Anything that is not a JSON object becomes an object holding only an error
        // entry.
        String exp = GsonInstrumentation.toJson(new Gson(), fwfPut.getExplanation());
        try {
            this.explanation = parser.parse(exp).getAsJsonObject();
        } catch (Exception ex) {
            FWFLogger.logError("FWFFeature - Cannot create json from explanation");
            this.explanation = new JsonObject();
            this.explanation.addProperty("error", "FWFFeature - Cannot create json from explanation");
        }
        this.date = Calendar.getInstance().getTimeInMillis();
        this.subscribe = subscribe;
    }

    /**
     * Builds a fallback row with a null variation. Its explanation has kind FALLBACK and the given
     * text as error, which getCause later returns.
     */
    public FWFFeature(String key, String accessToken, int subscribe, String tab) {
        this.key = key;
        this.accessToken = accessToken;
        this.abTest = false;

        JsonObject object = new JsonObject();
        object.addProperty("kind", "FALLBACK");
        object.addProperty("error", tab);
        this.explanation = object;

        this.variation = null;
        this.date = Calendar.getInstance().getTimeInMillis();
        this.subscribe = subscribe;
    }

    /**
     * Leaves subscribe out so that updates can keep the stored value. explanation must be
     * non-null, because its toString is written unconditionally.
     */
    ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put("feature_key", key);
        values.put("access_token", accessToken);
        byte[] byteArray = {};

        // Gson reads a JSON object into a LinkedTreeMap. Here it is replaced by its JSON text, and
        // the field itself is changed, so getVariation returns a String from then on.
        if (this.variation instanceof LinkedTreeMap) {
            final Gson tempGson = new Gson();
            String json = tempGson.toJsonTree(variation).getAsJsonObject().toString();
            this.variation = json;
        }

        try {
            byteArray = FWFBytes.toByteArray(variation);
        } catch (IOException ex) {
            FWFLogger.logError("FWFFeature: Cannot convert Object to byte[]");
        }

        // If serialization failed, the column receives the empty array declared above.
        values.put("variation", byteArray);
        values.put("abtest", abTest);
        values.put("explanation", explanation.toString());
        values.put("date_feature", date);
        values.put("relevant_context", relevantContext);
        return values;
    }

    ContentValues contentValuesWithSubscribe() {
        ContentValues values = contentValues();
        values.put("subscribe", subscribe);
        return values;
    }

    @Override
    public boolean equals(Object feature) {
        return this.getKey().equals(((FWFFeature) feature).getKey());
    }

    public Object getVariation() {
        return variation;
    }

    public String getRelevantContext() {
        return relevantContext;
    }

    public String getKey() {
        return key;
    }

    public boolean getAbTest() {
        return abTest;
    }

    public JsonObject getExplanation() {
        return explanation;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getDate() {
        return date;
    }

    /**
     * The error text an error row keeps in its explanation, or null for a row from the service.
     */
    public String getCause() {
        return explanation != null && explanation.has("error") ? explanation.get("error").getAsString() : null;
    }

    /**
     * True when the service explained the variation as coming from a deleted flag.
     */
    public boolean isDeleted() {
        return explanation != null && explanation.has("kind") && "DELETED".equals(explanation.get("kind").getAsString());
    }

    public boolean isValid() {
        // Age is compared in whole minutes, and Math.abs counts a clock that moved backwards as
        // age. With an expiration of 300 s (5 minutes), a row 4 min 59 s old is valid, while one 5
        // min 0 s old is not.
        long milliseconds = Math.abs(Calendar.getInstance().getTimeInMillis() - this.date);
        return TimeUnit.MILLISECONDS.toMinutes(milliseconds) < TimeUnit.SECONDS.toMinutes((long) FWFConfig.getInstance().getFeatureExpirationTime());
    }

    // Setters
    public void setExplanation(JsonObject explanation) {
        this.explanation = explanation;
    }

    public void setVariation(Object variation) {
        this.variation = variation;
    }

    public void setAbTest(boolean abTest) {
        this.abTest = abTest;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setRelevantContext(String relevantContext) {
        this.relevantContext = relevantContext;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
