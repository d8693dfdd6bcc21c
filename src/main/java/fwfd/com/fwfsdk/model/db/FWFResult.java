/*
 * Carries one feature evaluation: the raw variation value, whether it came from an A/B test, and a
 * JSON explanation. The two-string constructors build a fallback result whose explanation holds
 * only "error" and "kind" and whose test flag is false. Each load method checks the variation's
 * runtime type, stores a typed copy in the matching field and returns it, or returns null on a
 * mismatch.
 */
package fwfd.com.fwfsdk.model.db;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fwfd.com.fwfsdk.util.FWFLogger;

public class FWFResult {
    public Object variation;
    public boolean abtest;
    public JsonObject explanation;
    /**
     * These typed copies keep their defaults (0, 0f, null, false) until the matching load method
     * succeeds, and a failed load leaves the earlier value in place.
     */
    public int intVariation;
    public float floatVariation;
    public String stringVariation;
    public boolean boolVariation;
    public JsonObject jsonVariation;

    public Object getAbtest() {
        return abtest;
    }

    public JsonObject getExplanation() {
        return explanation;
    }

    public Object getVariation() {
        return variation;
    }

    public void setAbtest(boolean abtest) {
        this.abtest = abtest;
    }

    public void setExplanation(JsonObject explanation) {
        this.explanation = explanation;
    }


    public void setVariation(Object o) {
        this.variation = o;
    }

    public FWFResult(Object variation, boolean abtest, JsonObject explanation) {
        this.variation = variation;
        this.abtest = abtest;
        this.explanation = explanation;
    }

    public boolean isNullVariation(){
        return this.variation==null;
    }

    /**
     * Explanation becomes {"error": key, "kind": "FALLBACK"}, so callers can tell this result was
     * not evaluated.
     */
    public FWFResult(Object varia, String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("error", key);
        jsonObject.addProperty("kind", "FALLBACK");
        this.variation = varia;
        this.abtest = false;
        this.explanation = jsonObject;
    }

    /**
     * Same as the fallback constructor, except the caller chooses the "kind" text.
     */
    public FWFResult(Object varia, String key, String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("error", key);
        jsonObject.addProperty("kind", value);
        this.variation = varia;
        this.abtest = false;
        this.explanation = jsonObject;
    }

    /**
     * Leaves every field null, false or zero.
     */
    public FWFResult() {
    }

    /**
     * Any Number passes the check, and intValue truncates, so a variation of 2.7 gives 2; a String
     * such as "2" gives null.
     */
    public Object loadIntVariation() {
        if (this.variation instanceof Number) {
            try {
                intVariation = ((Number) variation).intValue();
                return intVariation;
            } catch (Exception ex) {
                FWFLogger.logError("Cannot cast variation to int");
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * A Double narrows here, so values may lose precision; non-numbers give null.
     */
    public Object loadFloatVariation() {
        if (this.variation instanceof Number) {
            try {
                floatVariation = ((Number) variation).floatValue();
                return floatVariation;
            } catch (Exception ex) {
                FWFLogger.logError("Cannot cast variation to float");
            }
            return null;
        } else {
            return null;
        }
    }

    public Object loadStringVariation() {
        if (this.variation instanceof String) {
            try {
                stringVariation = (String) variation;
                return stringVariation;
            } catch (Exception ex) {
                FWFLogger.logError("Cannot cast variation to string");
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * The cast unboxes the Boolean; a String such as "true" is not converted and gives null.
     */
    public Object loadBoolVariation() {
        if (this.variation instanceof Boolean) {
            try {
                boolVariation = (boolean) variation;
                return boolVariation;
            } catch (Exception ex) {
                FWFLogger.logError("Cannot cast variation to boolean");
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Expects the variation to be a String holding a JSON object; a non-String, unparsable text or
     * a JSON array is logged and yields null.
     */
    public Object loadJsonVariation() {
        try {
            String jsonData = (String) variation;
            jsonVariation = new JsonParser().parse(jsonData).getAsJsonObject();
            return jsonVariation;
        } catch (Exception ex) {
            FWFLogger.logError("Cannot cast variation to json");
        }
        return null;
    }
}
