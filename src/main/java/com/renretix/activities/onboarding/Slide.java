package com.renretix.activities.onboarding;

import java.io.Serializable;

/**
 * One onboarding page: its title, its message and the name of the drawable it shows.
 */
public class Slide implements Serializable {

    private final String title;
    private final String message;
    private final String resource;

    public Slide(String title, String message, String resource) {
        this.title = title;
        this.message = message;
        this.resource = resource;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getResource() {
        return resource;
    }
}
