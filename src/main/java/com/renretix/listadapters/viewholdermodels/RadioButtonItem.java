package com.renretix.listadapters.viewholdermodels;

/**
 * An option of a radio button list: its id and title, whether it is checked, and the position it
 * was last bound at.
 */
public class RadioButtonItem {

    private final long id;
    private final String title;
    private boolean state;
    private int position;

    public RadioButtonItem(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
