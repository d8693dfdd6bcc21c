/*
 * Gson model of an evaluation explanation, filled only by deserialization, as it has no setters.
 */
package fwfd.com.fwfsdk.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FWFExplanation {
    /**
     * Stays null when the response omits "evalAttrs".
     */
    @SerializedName("evalAttrs")
    @Expose
    private List<String> evaluatedAttributes = null;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("kind")
    @Expose
    private String kind;
    /**
     * Read from "ruleIdx" as a String, so any numeric index must be parsed by the reader.
     */
    @SerializedName("ruleIdx")
    @Expose
    private String ruleIndex;

    public List<String> getEvaluatedAttributes() {
        return evaluatedAttributes;
    }

    public String getFrom() {
        return from;
    }

    public String getKind() {
        return kind;
    }


    public String getRuleIndex() {
        return ruleIndex;
    }
}
