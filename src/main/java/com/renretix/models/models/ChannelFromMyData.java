package com.renretix.models.models;

import java.io.Serializable;

/**
 * The channel that a screen of the user's data (e.g. stamps) asks the shop list to open.
 */
public class ChannelFromMyData implements Serializable {

    private boolean hasToGoToChannelActivity;
    private String channelSlugName;

    public boolean hasToGoToChannelActivity() {
        return hasToGoToChannelActivity;
    }

    public void setHasToGoToChannelActivity(boolean hasToGoToChannelActivity) {
        this.hasToGoToChannelActivity = hasToGoToChannelActivity;
    }

    public String getChannelSlugName() {
        return channelSlugName;
    }

    public void setChannelSlugName(String channelSlugName) {
        this.channelSlugName = channelSlugName;
    }

    public void clear() {
        hasToGoToChannelActivity = false;
        channelSlugName = null;
    }
}
