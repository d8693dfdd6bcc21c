/*
 * Declares nothing of its own, so only WSResult's responseCode and msg apply.
 */
package com.renretix.models.results;

public class SendCommentResult extends WSResult {
}
