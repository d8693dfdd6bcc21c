/*
 * Tracks progress on a stamp card: how many stamps are held against how many are needed, when they
 * expire, the state string sent by the server and any inactive stamp batches. canRedeem decides
 * whether the card can be redeemed from the state and the counts, using isState to compare the raw
 * state with the lowercase wire values of the State enum.
 */
package com.renretix.models.models.stamps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class Stamp implements Serializable {

    private static final long serialVersionUID = 2156334254117101730L;

    /**
     * Each constant carries its wire string and returns it from toString; EXPIRATED therefore
     * matches the text "expired".
     */
    public enum State {
        ACTIVE("active"),
        ABANDONED("abandoned"),
        EXPIRATED("expired");

        private String state;

        State(String state) {
            this.state = state;
        }

        @NotNull
        @Override
        public String toString() {
            return state;
        }

    }

    @SerializedName("needed")
    private int needed;
    @SerializedName("has")
    private int has;
    @SerializedName("expirationDate")
    private Date expirationDate;
    /**
     * Kept as a raw String rather than a State, so unknown values still parse; compare it only
     * through isState.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("inactives")
    private ArrayList<StampInactive> inactives;
    @SerializedName("average")
    private Double average;

    public Stamp() {
    }

    public Stamp(int has, int needed, Date expirationDate) {
        this.has = has;
        this.needed = needed;
        this.expirationDate = expirationDate;
    }

    /**
     * For example, an abandoned card with needed 10 and has 3 is ready, an active card with needed
     * 10 and has 10 is ready, and needed 0 is never ready.
     */
    public Boolean canRedeem() {
        Boolean isReady = false;
        // An abandoned card can be redeemed with any positive stamp count, as long as some stamps
        // are needed.
        if (isState(State.ABANDONED) && needed > 0 && has > 0) {
            isReady = true;
        } else if (!isState(State.ABANDONED) && needed > 0 && has == needed) {
            isReady = true;
        }
        return isReady;
    }

    public Double getAverage() {
        return average;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public int getHas() {
        return has;
    }

    public ArrayList<StampInactive> getInactives() {
        return inactives;
    }

    public int getNeeded() {
        return needed;
    }

    public String getState() {
        return state;
    }

    /**
     * The comparison ignores case, so "Active" from the server matches ACTIVE. A null state field
     * matches no State.
     */
    public boolean isState(State state) {
        // The call is made on the enum's string, so the state argument must not be null.
        return state.toString().equalsIgnoreCase(this.state);
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setHas(int has) {
        this.has = has;
    }

    public void setInactives(ArrayList<StampInactive> inactives) {
        this.inactives = inactives;
    }

    public void setNeeded(int needed) {
        this.needed = needed;
    }

    public void setState(String state) {
        this.state = state;
    }
}
