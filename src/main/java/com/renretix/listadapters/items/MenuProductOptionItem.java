/*
 * Mutable option entry that holds a display name, a selection flag and a position, and its setters
 * let a list toggle selection or rename the entry in place.
 */
package com.renretix.listadapters.items;

public class MenuProductOptionItem {
    private boolean isSelected;
    private String name;
    private int realPosition;

    public MenuProductOptionItem(boolean isSelected, String name, int position) {
        this.isSelected = isSelected;
        this.name = name;
        this.realPosition = position;
    }

    /**
     * Leaves realPosition at its default of 0, so getRealPosition cannot tell this entry apart
     * from one built with position 0.
     */
    public MenuProductOptionItem(boolean isSelected, String name) {
        this.isSelected = isSelected;
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
