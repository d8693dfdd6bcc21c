/*
 * Names the three menu layouts and converts an int code or a string name into one of them,
 * returning STANDARD whenever neither mapping matches.
 */
package com.renretix.listadapters.restaurantmenu;

/**
 * List of Restaurant Menu Layouts.
 */
public enum RestaurantMenuLayout {


    STANDARD(1),
    PICTURES(2),
    SHELVES(3);

    private int type;

    RestaurantMenuLayout(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans values() for a matching code: 2 gives PICTURES, while 7 matches nothing and falls
     * through to STANDARD.
     */
    public static RestaurantMenuLayout fromInt(int type) {
        for (RestaurantMenuLayout restaurantMenuLayout : RestaurantMenuLayout.values()) {
            if (restaurantMenuLayout.getType() == type) {
                return restaurantMenuLayout;
            }
        }
        return STANDARD;
    }

    public static RestaurantMenuLayout fromString(String type) {
        // The match is case-sensitive and the strings differ from the constant names, so
        // "EXTENDED" gives PICTURES and "PICTURES" falls to STANDARD; a null type throws
        // NullPointerException from the switch.
        switch (type) {
            case "STANDARD":
                return STANDARD;
            case "EXTENDED":
                return PICTURES;
            case "SHELVES_CARROUSEL":
                return SHELVES;
            default:
                return STANDARD;
        }
    }
}
