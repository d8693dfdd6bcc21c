package com.renretix.activities.chat;

/**
 * What ChatFragment tells the activity that hosts it.
 */
public interface ChatActivityListener {
    void onBackFromFragment();
}
