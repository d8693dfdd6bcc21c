/*
 * A refine-list row that adds one ChannelForRefine and a selectedChannels list to the type, title
 * and selected flag that RefineViewModel keeps.
 */
package com.renretix.listadapters.filters.viewmodels;

import com.renretix.models.models.filter.shops.ChannelForRefine;

import java.util.List;

public class ChannelRefineViewModel extends RefineViewModel {

    private final ChannelForRefine channel;
    private final List<ChannelForRefine> selectedChannels;

    public ChannelRefineViewModel(RefineType type, String title, boolean selected, ChannelForRefine channel, List<ChannelForRefine> selectedChannels) {
        super(type, title, selected);
        this.channel = channel;
        this.selectedChannels = selectedChannels;
    }
}
