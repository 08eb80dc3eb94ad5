package com.midavio.android.gpstracker.mvp.model;

/**
 * A device model the server supports and the port it listens on for it.
 */
public class ModelWithPort extends ExtendedModel {

    private String name;
    private int port;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
