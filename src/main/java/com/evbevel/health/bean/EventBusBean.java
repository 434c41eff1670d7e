/*
 * Carries one event as an int code plus optional value, text and object payloads. The fields are
 * set only by the constructors and there are no setters, so an instance does not change after it
 * is built.
 */
package com.evbevel.health.bean;

public class EventBusBean {

    private int event;
    private String value;
    private Object object;
    private String text;

    public EventBusBean(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public Object getObject() {
        return object;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public EventBusBean(int event, String value) {
        this.event = event;
        this.value = value;
    }

    public EventBusBean(int event, String value, String text) {
        this.event = event;
        this.value = value;
        this.text = text;
    }

    /**
     * With both this overload and (int, String) present, new EventBusBean(e, null) resolves to the
     * String one, leaving object null.
     */
    public EventBusBean(int event, Object object) {
        this.event = event;
        this.object = object;
    }

    public EventBusBean(int event, String value, Object object) {
        this.event = event;
        this.value = value;
        this.object = object;
    }

    /**
     * Parameter order here is text then value, the reverse of the three-argument (event, value,
     * text) constructor, so switching between the two constructors means reordering the arguments.
     */
    public EventBusBean(int event, String text, String value, Object object) {
        this.event = event;
        this.text = text;
        this.value = value;
        this.object = object;
    }

}
