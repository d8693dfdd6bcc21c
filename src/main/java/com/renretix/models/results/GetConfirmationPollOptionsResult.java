/*
 * Response carrying Poll entries from the JSON key "data"; the list stays null when that key is
 * absent.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.Poll;

import java.util.ArrayList;

public class GetConfirmationPollOptionsResult extends WSResult {

    @SerializedName("data")
    ArrayList<Poll> poll;

    public ArrayList<Poll> getPoll() {
        return poll;
    }

    public void setPoll(ArrayList<Poll> poll) {
        this.poll = poll;
    }
}
