package com.renretix.models.results;

/**
 * Base of the service results: the response code and the error message of the call.
 */
public class WSResult {
    public int responseCode;
    public String msg;
}
