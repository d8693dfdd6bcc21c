// Stand-in for the Gson copy that New Relic's Android agent ships under its own package (the agent
// is not served by the registry). It hands on to the real Gson.
package com.newrelic.com.google.gson;

public final class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
