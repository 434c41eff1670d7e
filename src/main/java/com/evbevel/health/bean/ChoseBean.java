package com.evbevel.health.bean;

/**
 * One row of a filter popup: the name shown and the id sent to the server.
 */
public class ChoseBean {

    private String name;
    private String id;

    public ChoseBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
