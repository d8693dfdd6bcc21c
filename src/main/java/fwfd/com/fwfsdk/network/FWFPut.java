/*
 * Typed reply to the single-feature call, mapping "abTest", "explanation", "relevantContext" and
 * "variation".
 */
package fwfd.com.fwfsdk.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FWFPut {
    @SerializedName("abTest")
    @Expose
    private boolean abtest;
    @SerializedName("explanation")
    @Expose
    private FWFExplanation explanation;
    @SerializedName("relevantContext")
    @Expose
    private String relevantContext;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: with its default Object
     * handling any number arrives as a Double, so 3 becomes 3.0.
     */
    @SerializedName("variation")
    @Expose
    private Object variation;

    public boolean getAbtest() {
        return abtest;
    }

    public FWFExplanation getExplanation() {
        return explanation;
    }

    public String getRelevantContext() {
        return relevantContext;
    }

    public Object getVariation() {
        return variation;
    }
}
