package com.midavio.android.gpstracker.mvp.model;

/**
 * The answer to a live-location share: a title and the message with the link.
 */
public class LiveLocationShareResponse extends ExtendedModel {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
